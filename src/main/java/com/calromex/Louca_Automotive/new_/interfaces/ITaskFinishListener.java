/*
 * Callback receiving an int result code and an untyped Object the receiver must cast.
 */
package com.calromex.Louca_Automotive.new_.interfaces;

public interface ITaskFinishListener {

	void onFinished(int resultCode, Object extraObject);

}
