/*
 * Contract for showing a short message and showing or hiding a progress indicator.
 */
package com.calromex.Louca_Automotive.new_.interfaces;

public interface ICommonProgress {
	public void showToast(String message);

	public void showProcess();

	public void hideProcess();
}
