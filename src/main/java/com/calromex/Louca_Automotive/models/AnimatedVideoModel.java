/*
 * Value holder with public id, title and icon-image fields, filled through one of two
 * constructors.
 */
package com.calromex.Louca_Automotive.models;

public class AnimatedVideoModel {

    public String PartID;
    public String PartTitle;
    public String IconImage;

    public AnimatedVideoModel(String partID, String partTitle, String iconImage) {
        this.PartID = partID;
        this.PartTitle = partTitle;
        this.IconImage = iconImage;
    }

    /**
     * Leaves PartTitle null, so readers of PartTitle must handle objects built this way.
     */
    public AnimatedVideoModel(String partID, String iconImage) {
        this.PartID = partID;
        this.IconImage = iconImage;
    }
}
