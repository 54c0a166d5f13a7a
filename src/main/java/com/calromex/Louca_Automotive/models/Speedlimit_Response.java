package com.calromex.Louca_Automotive.models;

/**
 * Reply to RestManager.GetSpeedLimit (the reverse lookup). No screen makes that call, so nothing
 * of the reply is read.
 */
public class Speedlimit_Response {
}
