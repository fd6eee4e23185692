package com.telvovia.stbemu.playlist;

import com.telvovia.stbemu.database.DBProfileChannel;

public class PlaylistItem {

	private int itemId;
	private String title;
	private String logo;

	private PlaylistManager playlist;

	PlaylistItem(int itemId, String title, String logo, final PlaylistManager playlist) {
		this.itemId = itemId;
		this.title = title;
		this.logo = logo;
		this.playlist = playlist;
	}

	@Override
	public String toString() {
		return PlaylistItem.class.getName() + " { "
				+ "id: " + itemId
				+ ", title: " + title
				+ ", logo: " + logo
			+ "}";
	}

	public int getItemId() {
		return itemId;
	}

	/**
	 * The channel number is the item's id.
	 */
	public int getNumber() {
		return itemId;
	}

	/**
	 * Checks whether the channel has this item's number and the playlist's current position as its type.
	 */
	public boolean matches(DBProfileChannel dbProfileChannel) {
		return dbProfileChannel.getChannelNum().equals(getItemId())
			&& dbProfileChannel.getType().equals(playlist.getPosition());
	}

}
