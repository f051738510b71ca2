/*
 * Describes one sound as a name, an image id, either an int sound id or a string form of the
 * sound, and a pro flag. Each constructor fills only one of idSound and stringSound, and the other
 * keeps its default of 0 or null. isPro reads the shared IAPUtils premium state on every call, so
 * its answer follows that state without the stored field changing.
 */
package com.altevel.prank.sound.haircut.model;

import com.google.android.gms.ads.ez.IAPUtils;

import java.io.Serializable;

public class SoundModel implements Serializable {

	private String name;
	private int idSound;
	private String stringSound;
	private int idImage;
	private boolean isPro = false;

	public SoundModel() {
	}

	public int getIdImage() {
		return this.idImage;
	}

	public int getIdSound() {
		return this.idSound;
	}

	public String getName() {
		return this.name;
	}

	public String getStringSound() {
		return this.stringSound;
	}

	/**
	 * A sound built with isPro true reads false once IAPUtils reports premium, and reads true
	 * again if it stops.
	 */
	public boolean isPro() {
		if (IAPUtils.getInstance().isPremium()) {
			return false;
		} else {
			return this.isPro;
		}
	}

	public void setIdImage(final int idImage) {
		this.idImage = idImage;
	}

	public void setIdSound(final int idSound) {
		this.idSound = idSound;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPro(final boolean isPro) {
		this.isPro = isPro;
	}

	public void setStringSound(final String stringSound) {
		this.stringSound = stringSound;
	}

	public SoundModel(final String name, final int idSound, final int idImage) {
		this.name = name;
		this.idSound = idSound;
		this.idImage = idImage;
	}

	public SoundModel(final String name, final int idImage, final String stringSound) {
		this.name = name;
		this.idImage = idImage;
		this.stringSound = stringSound;
	}

	/**
	 * Fills idSound, so stringSound stays null here.
	 */
	public SoundModel(final String name, final int idSound, final int idImage, final boolean isPro) {
		this.name = name;
		this.idSound = idSound;
		this.idImage = idImage;
		this.isPro = isPro;
	}

	/**
	 * Fills stringSound, so idSound stays 0 here.
	 */
	public SoundModel(final String name, final int idImage, final String stringSound, final boolean isPro) {
		this.name = name;
		this.idImage = idImage;
		this.stringSound = stringSound;
		this.isPro = isPro;
	}

}
