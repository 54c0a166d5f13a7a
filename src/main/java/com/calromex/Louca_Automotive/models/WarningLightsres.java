/*
 * Models warning light data: a ServerMsg and a Warning_light_details that sorts entries into three
 * lists, red, green and yellow. Each entry carries a tag name, an en_US value, an array of
 * possible causes, an icon, a title and a list of Related_animations. Readers go from
 * getWarning_light_details() to one colour list, then to each entry's getRelated_animations().
 * Every nested class is a non-static inner class, so each instance belongs to an enclosing
 * WarningLightsres, and all fields stay null until set.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class WarningLightsres
{
    /**
     * A separate type from the ServerMsg classes nested in other models; its three fields are
     * private and reached only through accessors.
     */
    public class ServerMsg {

        public String getMsg() { return Msg; }
        public void setMsg(String Msg) { this.Msg = Msg; }

        private String Msg;

        public String getDisplayMsg() { return DisplayMsg; }
        public void setDisplayMsg(String DisplayMsg) { this.DisplayMsg = DisplayMsg; }

        private String DisplayMsg;

        public String getExMsg() { return ExMsg; }
        public void setExMsg(String ExMsg) { this.ExMsg = ExMsg; }

        private String ExMsg;
    }
    /**
     * Field and type share the name ServerMsg. Inside this class, the name in a type position
     * means the class and in an expression means the field.
     */
    private  ServerMsg ServerMsg;

    public ServerMsg getServerMsg ()
    {
        return ServerMsg;
    }

    public void setServerMsg (ServerMsg ServerMsg)
    {
        this.ServerMsg = ServerMsg;
    }


    /**
     * The three lists are independent and each starts null, so a reader looping over all colours
     * must null-check each list before iterating.
     */
    public class Warning_light_details {


        public ArrayList<Red> getRed() { return red; }
        public void setRed(ArrayList<Red> red) { this.red = red; }

        private ArrayList<Red> red;

        public ArrayList<Green> getGreen() { return green; }
        public void setGreen(ArrayList<Green> green) { this.green = green; }

        private ArrayList<Green> green;

        public ArrayList<Yellow> getYellow() { return yellow; }
        public void setYellow(ArrayList<Yellow> yellow) { this.yellow = yellow; }

        private ArrayList<Yellow> yellow;

    }
    private Warning_light_details warning_light_details;

    public Warning_light_details getWarning_light_details() {
        return warning_light_details;
    }

    public void setWarning_light_details(Warning_light_details warning_light_details) {
        this.warning_light_details = warning_light_details;
    }

    /**
     * Red, Green and Yellow have identical members but no common supertype. Code that handles all
     * three needs a separate branch per class, and a field added to one is not added to the
     * others.
     */
    public class Yellow {

        public String getTag_name() { return tag_name; }
        public void setTag_name(String tag_name) { this.tag_name = tag_name; }

        private String tag_name;

        public String getEn_US() { return en_US; }
        public void setEn_US(String en_US) { this.en_US = en_US; }

        private String en_US;

        /**
         * possible_causes is an array, read with .length, while related_animations is an
         * ArrayList, read with .size(). The setter keeps the caller's array itself, so later
         * changes to it show here.
         */
        public String[] getPossible_causes() { return possible_causes; }
        public void setPossible_causes(String[] possible_causes) { this.possible_causes = possible_causes; }

        private String[] possible_causes;

        public  ArrayList<Related_animations> getRelated_animations() { return related_animations; }
        public void setRelated_animations( ArrayList<Related_animations> related_animations) { this.related_animations = related_animations; }

        private  ArrayList<Related_animations> related_animations;

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        private String icon;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        private String title;

    }

    public class Green {

        public String getTag_name() { return tag_name; }
        public void setTag_name(String tag_name) { this.tag_name = tag_name; }

        private String tag_name;

        public String getEn_US() { return en_US; }
        public void setEn_US(String en_US) { this.en_US = en_US; }

        private String en_US;

        public String[] getPossible_causes() { return possible_causes; }
        public void setPossible_causes(String[] possible_causes) { this.possible_causes = possible_causes; }

        private String[] possible_causes;

        public  ArrayList<Related_animations> getRelated_animations() { return related_animations; }
        public void setRelated_animations( ArrayList<Related_animations> related_animations) { this.related_animations = related_animations; }

        private  ArrayList<Related_animations> related_animations;

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        private String icon;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        private String title;

    }

    /**
     * Same six properties as Yellow and Green. The red list is typed ArrayList<Red>, so a Yellow
     * or Green entry cannot be added to it.
     */
    public class Red {

        public String getTag_name() { return tag_name; }
        public void setTag_name(String tag_name) { this.tag_name = tag_name; }

        private String tag_name;

        public String getEn_US() { return en_US; }
        public void setEn_US(String en_US) { this.en_US = en_US; }

        private String en_US;

        public String[] getPossible_causes() { return possible_causes; }
        public void setPossible_causes(String[] possible_causes) { this.possible_causes = possible_causes; }

        private String[] possible_causes;

        public  ArrayList<Related_animations> getRelated_animations() { return related_animations; }
        public void setRelated_animations( ArrayList<Related_animations> related_animations) { this.related_animations = related_animations; }

        private  ArrayList<Related_animations> related_animations;

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        private String icon;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        private String title;


    }

    /**
     * Shared by all three colour classes: each Red, Green and Yellow entry holds a list of these.
     * Each item has two video URL fields, mp4av_url and mp4_url, plus image and banner_image, all
     * set independently; nothing here ties them together.
     */
    public class Related_animations {

        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }

        private String image;

        public String getVideo_title() { return video_title; }
        public void setVideo_title(String video_title) { this.video_title = video_title; }

        private String video_title;

        public String getTag_name() { return tag_name; }
        public void setTag_name(String tag_name) { this.tag_name = tag_name; }

        private String tag_name;

        public String getEn_US() { return en_US; }
        public void setEn_US(String en_US) { this.en_US = en_US; }

        private String en_US;

        public String getMp4av_url() { return mp4av_url; }
        public void setMp4av_url(String mp4av_url) { this.mp4av_url = mp4av_url; }

        private String mp4av_url;

        /**
         * part_id has the same String type as VideoParentChildInput.part_id, so a value read here
         * can be passed to setPart_id there without conversion.
         */
        public String getPart_id() { return part_id; }
        public void setPart_id(String part_id) { this.part_id = part_id; }

        private String part_id;

        public String getBanner_image() { return banner_image; }
        public void setBanner_image(String banner_image) { this.banner_image = banner_image; }

        private String banner_image;

        public String getMp4_url() { return mp4_url; }
        public void setMp4_url(String mp4_url) { this.mp4_url = mp4_url; }

        private String mp4_url;

    }

}
