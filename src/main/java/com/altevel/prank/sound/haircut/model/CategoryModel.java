/*
 * Holds one category as an int name, an int image id and its list of sounds, all set by the
 * three-argument constructor or by setters and kept serializable.
 */
package com.altevel.prank.sound.haircut.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable {

	private ArrayList<SoundModel> arrSounds;
	private int name;
	private int idImage;

	/**
	 * Leaves arrSounds null until setArrSounds is called, so getArrSounds can return null.
	 */
	public CategoryModel() {
	}

	public ArrayList<SoundModel> getArrSounds() {
		return this.arrSounds;
	}

	public int getIdImage() {
		return this.idImage;
	}

	public int getName() {
		return this.name;
	}

	public void setArrSounds(final ArrayList<SoundModel> arrSounds) {
		this.arrSounds = arrSounds;
	}

	public void setIdImage(final int idImage) {
		this.idImage = idImage;
	}

	public void setName(final int name) {
		this.name = name;
	}

	/**
	 * Keeps the passed list itself, not a copy, so later changes to it show through getArrSounds.
	 */
	public CategoryModel(final int name, final int idImage, final ArrayList<SoundModel> arrSounds) {
		this.arrSounds = arrSounds;
		this.name = name;
		this.idImage = idImage;
	}

}
