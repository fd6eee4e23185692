package com.telvovia.stbemu.net.upnp;

import com.telvovia.stbemu.net.fs.MediaFile;
import com.telvovia.stbemu.net.fs.MediaFolder;
import com.telvovia.stbemu.net.fs.MediaNode;

import io.reactivex.Observable;

import org.jupnp.model.meta.Service;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

/**
 * The steps of DlnaSource's Browse callback that this package's helper classes call: a child of
 * the path browsed up to element pathIndex is cached under that path plus its title, and a
 * container matching the next element is browsed in turn.
 */
final class DlnaBrowser {

    private final DlnaSource source;

    DlnaBrowser(final DlnaSource source) {
        this.source = source;
    }

    /** A container is descended when its title equals the next path element. */
    static boolean testContainerId(final String pathElement, final Container container) {
        return container.getTitle().equals(pathElement);
    }

    static MediaFolder containerToFolder(final Container container) {
        return DlnaSource.toFolder(container);
    }

    static MediaFile itemToFile(final Item item) {
        return DlnaSource.toFile(item);
    }

    void browseItem(final String[] uri, final int pathIndex, final Item item) {
        source.fileCache.addFile(DlnaSource.joinPath(uri, pathIndex) + "/" + item.getTitle(), item);
    }

    void listContainer(final String[] uri, final int pathIndex, final Container container) {
        source.folderCache.addFolder(DlnaSource.joinPath(uri, pathIndex) + "/" + container.getTitle(), container);
    }

    void browseContainer(final String[] uri, final int pathIndex, final Container container) throws Exception {
        listContainer(uri, pathIndex, container);
    }

    Observable<MediaNode> fetchContainer(final Service service, final String[] uri, final int pathIndex, final int flag,
                                         final Container container) throws Exception {
        return source.getContainerFiles2(service, container.getId(), uri, pathIndex, flag);
    }
}
