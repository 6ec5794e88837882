/*
 * Slides advert sprites into view and back out one at a time, with one act call per frame. Each
 * advert moves left from START_X to END_X, waits, then moves right back off screen, and the next
 * advert follows in round-robin order.
 */
package com.quavolia.racing.ui.menu;

import java.util.List;

import org.andengine.entity.sprite.Sprite;

public class AdvertManager {
	
	public static final int STATE_MOVE_LEFT = 0;
	public static final int STATE_PAUSE = 1;
	public static final int STATE_MOVE_RIGHT = 2;
	public static final int START_X = 2520;
	public static final int PAUSE = 480;
	public static final int END_X = 1320;
	public static final int Y = 170;
	
	private int frames, counter, pauseTime;
	private List<Sprite> adverts;
	/**
	 * Holds the current phase as one of the STATE_ constants, starting with the leftward slide.
	 */
	private int STATE = 0;
	private Sprite currentAdvert;
	
	public AdvertManager(List<Sprite> advertList){
		adverts = advertList;
		for(Sprite s : adverts){
			s.setPosition(START_X, Y);
		}
	}
	
	public void act(){
		if(currentAdvert == null){
			// The list must not be empty, since an empty list makes the modulo throw
			// ArithmeticException. With 3 adverts, counter picks them in the order 0, 1, 2, 0, and
			// so on.
			currentAdvert = adverts.get(counter % adverts.size());
			counter++;
		}
		switch(STATE){
			case STATE_MOVE_LEFT:
				// At 10 pixels per call, the 1200-pixel trip from 2520 to 1320 takes 120 calls,
				// plus one more call to snap into place and start pausing.
				if(currentAdvert.getX() > END_X){
					currentAdvert.setX(currentAdvert.getX() - 10);
				} else {
					pauseTime = 0;
					currentAdvert.setX(END_X);
					STATE = STATE_PAUSE;
				}
				break;
			case STATE_PAUSE:
				// The pause lasts 480 calls, and the return trip starts on the call after that.
				if(pauseTime < PAUSE){
					pauseTime++;
				} else {
					STATE = STATE_MOVE_RIGHT;
				}
				break;
			case STATE_MOVE_RIGHT:
				if(currentAdvert.getX() < START_X){
					currentAdvert.setX(currentAdvert.getX() + 10);
				} else {
					currentAdvert.setX(START_X);
					STATE = STATE_MOVE_LEFT;
					// Clearing the advert makes the next call pick the following sprite.
					currentAdvert = null;
				}
		}
		frames++;
	}
}
