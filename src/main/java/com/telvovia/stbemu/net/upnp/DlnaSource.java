/*
 * Presents UPnP/DLNA media servers as a FileSource. A path's first element is a device's friendly
 * name, and later elements are container titles. Browsing sends ContentDirectory Browse actions
 * through the jUPnP control point and walks containers by title one level per answer, starting at
 * root id "0" unless the full path is already cached. Every container and item seen is stored in
 * one of two 50-entry LRU caches, keyed by its slash-joined path. listDevices clears both caches,
 * and getFile reads only from the file cache.
 */
package com.telvovia.stbemu.net.upnp;

import android.util.LruCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.net.fs.FileSource;
import com.telvovia.stbemu.net.fs.MediaFile;
import com.telvovia.stbemu.net.fs.MediaFolder;
import com.telvovia.stbemu.net.fs.MediaNode;
import com.telvovia.stbemu.net.fs.MediaResource;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDN;
import org.jupnp.registry.Registry;
import org.jupnp.support.contentdirectory.callback.Browse;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

public class DlnaSource implements FileSource {

  final static Logger LOG = Logger.getLogger(DlnaSource.class);
  /**
   * Accepts H:MM:SS.mmm with one or two digits per time field and exactly three fraction digits;
   * any other form gives a duration of 0.
   */
  private static Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})\\.(\\d{3})");

  /**
   * Keys are slash-joined paths such as "Dev/Music/Rock"; values are folders whose id is the
   * container id.
   */
  FolderCache folderCache = new FolderCache();
  FileCache fileCache = new FileCache();
  private UpnpServiceProvider upnpProvider;

  public DlnaSource(UpnpServiceProvider upnpProvider) {
    this.upnpProvider = upnpProvider;
  }

  /**
   * Clearing here means the next browse of a deep path starts again from root "0", and getFile
   * misses until files are browsed again. The returned stream does its work when subscribed.
   */
  public Observable<MediaFolder> listDevices() {
    folderCache.clear();
    fileCache.clear();
    return Observable.create(DeviceLoader.create(this));
  }

  /**
   * Emits one folder per remote device known to the registry at this moment, then completes. A
   * missing UPnP service signals an error instead.
   */
  void loadDevices(ObservableEmitter<MediaFolder> e) throws Exception {
    AndroidUpnpService service = getUpnpService();
    if (service == null) {
      e.onError(new IllegalStateException("UPnpService not available!"));
      return;
    }

    Registry registry = service.getRegistry();

    LOG.info("Reading a list of devices");
    Stream.of(registry.getRemoteDevices())
        .peek(device -> LOG.info("Device: " + device))
        .map(DeviceToFolder.getInstance())
        .forEach(e::onNext);

    e.onComplete();
  }

  /**
   * An empty array or an empty first element (as splitRelativePath gives for a leading slash)
   * shows the device list. Otherwise flag 3 sets both bit 1 (folders) and bit 2 (files).
   */
  @Override
  public Observable<? extends MediaNode> browse(String[] uri) {
    // if device name is not present...
    if (uri.length == 0 || uri[0].isEmpty()) {
      // start with showing device list
      return listDevices();
    }

    // list both files (2) and folders (1)
    return browsePath(uri, 3);
  }

  /**
   * Devices are matched by friendly name, so several devices sharing a name are all browsed and
   * their results merged. No match yields an empty stream that completes. Only services of type
   * ContentDirectory are used, whatever their version.
   */
  private Observable<? extends MediaNode> browsePath(String[] uri, int flag) {
    LOG.info("Reading files in " + StringUtils.join(uri, "/"));

    // device friendly name is the first path element
    String deviceName = uri[0];

    AndroidUpnpService upnpService = getUpnpService();

    if (upnpService == null) {
      return Observable.error(new IllegalStateException("UPnP service is NULL"));
    }

    Registry registry = upnpService.getRegistry();

    // get device
    return Observable.fromIterable(registry.getRemoteDevices())
        .filter(device -> isNamed(deviceName, device))
        .flatMap(device -> Observable.fromArray(device.getServices()))
        .filter(service -> service.getServiceType().getType().equals("ContentDirectory"))
        .flatMap(service -> browseServiceFor(uri, flag, service));
  }

  static boolean isNamed(String name, RemoteDevice d) throws Exception {
    return name.equals(d.getDetails().getFriendlyName());
  }

  /**
   * Kept as a separate method so browsePath's flatMap can call it with a checked-exception
   * signature.
   */
  ObservableSource<MediaNode> browseServiceFor(String[] uri, int flag, RemoteService s) throws Exception {
    return browseWithCache(s, uri, flag);
  }

  /**
   * On a cache hit the cached container is browsed directly as the last level (pathIndex = length
   * - 1). On a miss the walk starts at root "0" with pathIndex 0. Example: ["Dev", "Music"]
   * misses, root's children are listed, and the container titled "Music" is cached as "Dev/Music",
   * so the next call hits.
   */
  private Observable<MediaNode> browseWithCache(RemoteService s, String[] uri, int flag) {
    final String fullPath = StringUtils.join(uri, "/");
    MediaFolder folderInfo = folderCache.get(fullPath);
    if (folderInfo == null) {
      // starting from top of this branch
      return getContainerFiles2(s, "0", uri, 0, flag);
    }

    LOG.info("Using cached dir info " + folderInfo.toString() + " for path " + fullPath);

    return getContainerFiles2(s, folderInfo.getId(), uri, uri.length - 1, flag);

  }

  /**
   * pathIndex is the index of the uri element that containerId stands for. The Browse action runs
   * anew on each subscription.
   */
  final Observable<MediaNode> getContainerFiles2(Service s, String containerId, String[] uri, int pathIndex, int flag) {

    LOG.info("getContainerFiles(" + s + ", " + containerId + ", " + StringUtils.join(uri, "/") + "," + pathIndex + ","
                  + flag + ")");
    AndroidUpnpService upnpService = getUpnpService();
    if (upnpService == null) {
      return Observable.error(new IllegalStateException("IPnP service is NULL"));
    }

    return Observable
      .create(emitter -> executeBrowse(upnpService, s, containerId, pathIndex, uri,
                         flag, emitter));
  }

  void executeBrowse(AndroidUpnpService upnpService, Service s, String containerId, int pathIndex, String[] uri,
                     int flag, ObservableEmitter<MediaNode> emitter) throws Exception {
    // Lists only the direct children of containerId; answers arrive later through received or
    // failure.
    upnpService.getControlPoint().execute(new Browse(s, containerId, BrowseFlag.DIRECT_CHILDREN) {

      @Override
      public void updateStatus(Status status) {
        LOG.error("UPnP status: " + status);
      }

      // Caches a child under its parent's path plus its title. Two children with the same title
      // share one key, so the last one cached wins.
      void addFile(String[] uri, int pathIndex, Item d) {
        fileCache.addFile(joinPath(uri, pathIndex) + "/" + d.getTitle(), d);
      }

      // Same as addContainer: the folder is keyed as parent path plus container title.
      void addFolder(String[] uri, int pathIndex, Container c) {
        folderCache.addFolder(joinPath(uri, pathIndex) + "/" + c.getTitle(), c);
      }

      void addContainer(String[] uri, int pathIndex, Container c) throws Exception {
        folderCache.addFolder(joinPath(uri, pathIndex) + "/" + c.getTitle(), c);
      }

      @Override
      public void failure(ActionInvocation actionInvocation, UpnpResponse response, String defaultMsg) {
        // Ends this level's stream with an error carrying the UPnP default message.
        emitter.onError(new RuntimeException(defaultMsg));
      }

      @Override
      public void received(ActionInvocation actionInvocation, final DIDLContent didl) {
        LOG.info("received: " + actionInvocation + ", " + didl);
        // At the last path element, the children become the result: items first when bit 2 is set,
        // then containers when bit 1 is set, each cached as it passes.
        if (pathIndex == uri.length - 1) {
          // flag bit 2: files
          if ((flag & 2) == 2) {
            Stream.of(didl.getItems())
                .peek(item -> addFile(uri, pathIndex, item))
                .map(DlnaSource::itemToFile)
                .forEach(emitter::onNext);
          }

        // flag bit 1: folders
        if((flag & 1) == 1) {
        Stream
        .of(didl.getContainers())
        .peek(c -> addFolder(uri, pathIndex, c))
        .map(DlnaSource::containerToFolder)
        .forEach(emitter::onNext);
        }
        } else {
          // At an intermediate level, every child container is cached, but only those whose title
          // equals the next path element are browsed one level deeper. If none matches, the inner
          // stream completes empty and this level completes with it.
          String currentSection = uri[pathIndex + 1];

          Observable.fromIterable(didl.getContainers()).doOnNext(
              c -> addContainer(uri, pathIndex, c)).filter(
              c -> c.getTitle().equals(currentSection))
              .flatMap(
                  c -> browseContainer(s, uri, pathIndex +
                          1,
                          flag, c))
          // the nested browses answer later: this folder's stream ends when they have ended
          .doOnComplete(emitter::onComplete)
          .subscribe(
                  emitter::onNext,
              emitter::onError);
          // Returns early so the onComplete below does not end the stream before the nested browse
          // has answered.
          return;
        }
        emitter.onComplete();
      }

      Observable<MediaNode> browseContainer(Service s, String[]
          uri, int pathIndex, int flag, Container c) throws Exception {

        return getContainerFiles2(s, c.getId(), uri, pathIndex, flag);
      }
    });

  }


  /**
   * Joins elements 0 through last inclusive: (["Dev", "Music", "Rock"], 1) gives "Dev/Music", and
   * last = -1 gives "". last must be below the array length.
   */
  static String joinPath(String[] path, int last) {
    StringBuilder joined = new StringBuilder();
    for (int i = 0; i <= last; i++) {
      joined.append(path[i]);
      if (i < last) joined.append("/");
    }
    return joined.toString();
  }

  /**
   * The URI holds the parent id and the own id separated by a newline; the parent node is left
   * null.
   */
  private static MediaFolder containerToFolder(Container container) {
    return new MediaFolder(
        container.getId(), null, container.getParentID() + "\n" + container.getId(),
        container.getTitle());
  }

  /**
   * Uses the three-argument constructor, so both the id and the URI are the device's UDN string,
   * and the name is its friendly name.
   */
  static MediaFolder deviceToFolder(Device d) {
    UDN udn = d.getIdentity().getUdn();
    return new MediaFolder(null, udn.getIdentifierString(), d.getDetails()
        .getFriendlyName());
  }

  /**
   * The URI is the item id and the first resource's value separated by a newline. Each resource is
   * copied, with a null value stored as "" and the item title repeated on every resource.
   */
  private static MediaFile itemToFile(Item d) {
    MediaFile e = new MediaFile(d.getId(), null, d.getId() + "\n" +
                                        d.getFirstResource().getValue(),
                                d.getTitle());
    List<Res> resources = d.getResources();
    for (Res resource : resources) {
      MediaResource mediaResource = new MediaResource();
      mediaResource.bitrate = resource.getBitrate();
      mediaResource.bitsPerSample = resource.getBitsPerSample();
      mediaResource.colorDepth = resource.getColorDepth();
      mediaResource.duration = parseDuration(resource.getDuration());
      mediaResource.importUri = resource.getImportUri();
      mediaResource.nrAudioChannels = resource.getNrAudioChannels();
      mediaResource.protection = resource.getProtection();
      mediaResource.resolution = resource.getResolution();
      mediaResource.sampleFrequency = resource.getSampleFrequency();
      mediaResource.size = resource.getSize();
      mediaResource.value = resource.getValue()==null?"":resource.getValue();
      mediaResource.title = d.getTitle();
      e.getResources().add(mediaResource);
    }
    return e;
  }

  /**
   * Example: "1:02:03.500" gives 3600000 + 120000 + 3000 + 500 = 3723500 ms. "0:00:05" has no
   * fraction, does not match, and gives 0, as does null.
   */
  private static Long parseDuration(String duration) {
    if (duration == null) {
      return 0L;
    }
    Matcher matcher = TIME_PATTERN.matcher(duration);
    long millis = 0L;

    if (matcher.matches()) {
      int h = (matcher.group(1) != null) ? Integer.parseInt(matcher.group(1)) : 0;
      int m = (matcher.group(2) != null) ? Integer.parseInt(matcher.group(2)) : 0;
      int s = (matcher.group(3) != null) ? Integer.parseInt(matcher.group(3)) : 0;
      int ms = (matcher.group(4) != null) ? Integer.parseInt(matcher.group(4)) : 0;
      millis = (h * 60 * 60 * 1000) + (m * 1000 * 60) + (s * 1000) + ms;
    }


    return millis;
  }

  /**
   * Looks up a key such as "Dev/Music/Song title"; this only hits after a browse has cached that
   * item and no eviction or listDevices has cleared it, otherwise it returns null.
   */
  @Override
  public MediaFile getFile(String uri) {
    return fileCache.get(uri);
  }

  /**
   * May return null; every caller checks for that and reports an error.
   */
  private AndroidUpnpService getUpnpService() {
    return upnpProvider.getUpnpService();
  }

  /** Whether the device has this UDN, compared as the identifier string deviceToFolder uses. */
  static boolean testUdn(String udn, RemoteDevice device) throws Exception {
    return udn.equals(device.getIdentity().getUdn().getIdentifierString());
  }

  /** Only ContentDirectory services are browsed, whatever their version. */
  static boolean testService(RemoteService service) throws Exception {
    return service.getServiceType().getType().equals("ContentDirectory");
  }

  /**
   * Only logs the removal; the caches are left untouched.
   */
  static void processRemoval(RemoteDevice device) {
    LOG.info("Device removed: " + device);
  }

  /** containerToFolder for DlnaBrowser. */
  static MediaFolder toFolder(Container container) {
    return containerToFolder(container);
  }

  /** itemToFile for DlnaBrowser. */
  static MediaFile toFile(Item item) {
    return itemToFile(item);
  }

  /**
   * Each cache holds at most 50 entries and evicts the least recently used; get returns null on a
   * miss.
   */
  class Cache<T extends MediaNode> {
    LruCache<String, T> cache = new LruCache<>(50);

    T get(String key) {
      return cache.get(key);
    }

    void clear() {
      cache.evictAll();
    }
  }

  class FolderCache extends Cache<MediaFolder> {
    /**
     * Builds a new folder from the container on every call and replaces any entry already stored
     * at that path.
     */
    MediaFolder addFolder(String path, Container container) {
      MediaFolder info = containerToFolder(container);
      cache.put(path, info);
      LOG.info("Added path '" + path + "' to cache: " + info.toString());
      return info;
    }
  }

  class FileCache extends Cache<MediaFile> {
    /**
     * Builds a new file from the item on every call and replaces any entry already stored at that
     * path.
     */
    MediaFile addFile(String path, Item container) {
      MediaFile file = itemToFile(container);
      cache.put(path, file);
      LOG.info("Added file '" + path + "' to cache: " + file.toString());
      return file;
    }
  }
}
