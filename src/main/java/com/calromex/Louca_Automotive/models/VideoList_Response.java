/*
 * Carries two public String fields, thumbailimage and videourl, with no accessors.
 */
package com.calromex.Louca_Automotive.models;

public class VideoList_Response
{
    public String thumbailimage;

    public String videourl;

}
