package com.calromex.Louca_Automotive.models;

/**
 * Reply to RestManager.AddBusinessTripTracker. No screen makes that call, so nothing of the reply
 * is read.
 */
public class AddBusinessTripResponse {
}
