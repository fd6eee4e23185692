// Stand-in for ExoPlayer 2's MappingTrackSelector (r2.0, not served by any registry). Each track
// group goes to the first renderer of its track type (from the first format's MIME type); a
// renderer's selection is its override for those groups when one is set (none for a null
// override), else the subclass's choice. Setting an override selects again from the last groups.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MappingTrackSelector extends TrackSelector<MappingTrackSelector.MappedTrackInfo> {

    public static final class SelectionOverride {

        public final TrackSelection.Factory factory;
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(TrackSelection.Factory factory, int groupIndex, int... tracks) {
            this.factory = factory;
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }

        public TrackSelection createTrackSelection(TrackGroupArray trackGroups) {
            return factory.createTrackSelection(trackGroups.get(groupIndex), tracks);
        }
    }

    public static final class MappedTrackInfo {

        /** The real RendererCapabilities.FORMAT_HANDLED: the stand-in handles every format. */
        private static final int FORMAT_HANDLED = 4;

        public final int length;
        private final TrackGroupArray[] trackGroups;

        MappedTrackInfo(TrackGroupArray[] trackGroups) {
            this.trackGroups = trackGroups;
            this.length = trackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }

        public int getTrackFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            trackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex);
            return FORMAT_HANDLED;
        }
    }

    private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides = new HashMap<>();
    private int[] lastRendererTypes;
    private TrackGroupArray lastTrackGroups;

    public MappingTrackSelector(Handler eventHandler) {
        super(eventHandler);
    }

    public final void setSelectionOverride(int rendererIndex, TrackGroupArray groups,
            SelectionOverride override) {
        Map<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
        if (rendererOverrides == null) {
            rendererOverrides = new HashMap<>();
            overrides.put(rendererIndex, rendererOverrides);
        }
        rendererOverrides.put(groups, override);
        if (lastRendererTypes != null) {
            // Here the new selections are made and activated at once, on the caller's thread; the
            // real selector only invalidates its selections and leaves selecting again to the
            // player.
            onSelectionActivated(selectTracks(lastRendererTypes, lastTrackGroups));
        }
    }

    @Override
    public final TrackSelections<MappedTrackInfo> selectTracks(int[] rendererTypes,
            TrackGroupArray trackGroups) {
        lastRendererTypes = rendererTypes;
        lastTrackGroups = trackGroups;
        List<List<TrackGroup>> rendererGroups = new ArrayList<>();
        for (int i = 0; i < rendererTypes.length; i++) {
            rendererGroups.add(new ArrayList<>());
        }
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup group = trackGroups.get(g);
            int type = trackType(group.getFormat(0));
            for (int i = 0; i < rendererTypes.length; i++) {
                if (rendererTypes[i] == type) {
                    rendererGroups.get(i).add(group);
                    break;
                }
            }
        }
        TrackGroupArray[] mapped = new TrackGroupArray[rendererTypes.length];
        TrackSelection[] selections = new TrackSelection[rendererTypes.length];
        for (int i = 0; i < rendererTypes.length; i++) {
            List<TrackGroup> groups = rendererGroups.get(i);
            mapped[i] = new TrackGroupArray(groups.toArray(new TrackGroup[groups.size()]));
            Map<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(i);
            if (rendererOverrides != null && rendererOverrides.containsKey(mapped[i])) {
                SelectionOverride override = rendererOverrides.get(mapped[i]);
                selections[i] = override == null ? null : override.createTrackSelection(mapped[i]);
            } else {
                selections[i] = selectTrack(rendererTypes[i], mapped[i]);
            }
        }
        return new TrackSelections<>(new MappedTrackInfo(mapped), selections);
    }

    /** The selection for a renderer of the given track type without an override, or null. */
    protected abstract TrackSelection selectTrack(int rendererType, TrackGroupArray groups);

    private static int trackType(Format format) {
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            return 2;
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            return 1;
        } else if (format.sampleMimeType != null && (format.sampleMimeType.startsWith("text/")
                || format.sampleMimeType.startsWith("application/"))) {
            // Every application/ MIME type, ID3 included, counts as text here, and no group ever
            // gets type 4, so the metadata renderer never receives a group; the real selector
            // instead maps each group by asking the renderers which formats they support.
            return 3;
        }
        return -1;
    }
}
