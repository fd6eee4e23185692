/*
 * Keeps playlist items by id, the selected id and a position, and pushes each selected item to
 * subscribers through a subject. addItem replaces any item with the same id and gives each item a
 * back-reference to this manager, through which items read the position when matching channels.
 */
package com.telvovia.stbemu.playlist;

import com.telvovia.stbemu.setup.logging.Logger;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;

public class PlaylistManager {

	private static final Logger log = Logger.getLogger(PlaylistManager.class);

	private HashMap<Integer, PlaylistItem> items = new HashMap<>();
	private Integer currentId = 0;
	private int position = 0;
	private PublishSubject<PlaylistItem> itemSubject;

	public PlaylistManager() {
		itemSubject = PublishSubject.create();
	}

	public void clearItems() {
		items.clear();
	}

	public void addItem(int itemId, String title, String logo) {
		items.put(itemId, new PlaylistItem(itemId, title, logo, this));
	}

	/**
	 * Mark the selected item.
	 * 
	 * @param id ID of the item to select.
	 */
	public void selectItem(Integer id) {
		// Stored before the lookup, so an unknown id still becomes current and getCurrentItem then
		// returns null.
		currentId = id;
		PlaylistItem item = items.get(id);
		if (item != null) {
			itemSubject.onNext(item);
		} else {
			log.warn("Playlist item not found. ID: " + id);
		}
	}

	public PlaylistItem getCurrentItem() {
		log.debug("Current item id: " + currentId);
		return items.get(currentId);
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The playlist is identified by its position.
	 */
	public int getPlaylistId() {
		return position;
	}

	public PublishSubject<PlaylistItem> getItemSubject() {
		return itemSubject;
	}

}
