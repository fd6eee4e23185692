// Stand-in for ExoPlayer 2's TrackSelector (r2.0, not served by any registry). The stand-in
// player calls selectTracks with its renderers' track types and the source's track groups, then
// onSelectionActivated, which makes them the current selections and tells the EventListeners on
// the selector's event Handler, as the real selector does.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class TrackSelector<T> {

    public interface EventListener<T> {
        void onTrackSelectionsChanged(TrackSelections<? extends T> trackSelections);
    }

    private final Handler eventHandler;
    private final CopyOnWriteArraySet<EventListener<? super T>> listeners = new CopyOnWriteArraySet<>();
    private TrackSelections<T> activeSelections;

    public TrackSelector(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public final void addListener(EventListener<? super T> listener) {
        listeners.add(listener);
    }

    public final TrackSelections<T> getCurrentSelections() {
        return activeSelections;
    }

    /** Selects a track for each renderer; rendererTypes gives each renderer's track type. */
    public abstract TrackSelections<T> selectTracks(int[] rendererTypes, TrackGroupArray trackGroups);

    public final void onSelectionActivated(TrackSelections<T> trackSelections) {
        activeSelections = trackSelections;
        if (eventHandler != null) {
            eventHandler.post(() -> {
                for (EventListener<? super T> listener : listeners) {
                    listener.onTrackSelectionsChanged(trackSelections);
                }
            });
        }
    }
}
