/*
 * Models a three-level video listing alongside top-level String settings (web_site_id, lang,
 * driverside, brand) and a ServerMsg. The levels are a list of Systems, each holding a list of
 * Partvideos, each holding a list of DefectVideo. Readers walk getSystems(), then getPartvideos(),
 * then getDefectVideo(). Every nested type is a non-static inner class, so creating one needs an
 * enclosing instance, e.g. outer.new Systems(). No list is created by default, so each list getter
 * returns null until its setter runs.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class VehicleVideoListOutput
{
    public String getWeb_site_id() {
        return web_site_id;
    }

    public void setWeb_site_id(String web_site_id) {
        this.web_site_id = web_site_id;
    }

    public String web_site_id;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public  String lang;


    public String getDriverside() {
        return driverside;
    }

    public void setDriverside(String driverside) {
        this.driverside = driverside;
    }

    public  String driverside;
    /**
     * systems starts null, so iterating getSystems() on a fresh instance throws
     * NullPointerException.
     */
    public ArrayList<Systems> getSystems() { return systems ;}
    public void setSystems(ArrayList<Systems> systems) {
         this.systems  = systems ;
    }
    public ArrayList<Systems> systems  ;

    public ServerMsg getServerMsg() { return ServerMsg ;}
    public void setServerMsg(ServerMsg ServerMsg) {
        this.ServerMsg  = ServerMsg ;
    }
    /**
     * The field has the same name as the nested ServerMsg type; Java keeps field and type names
     * apart by context, so both declarations compile.
     */
    public ServerMsg ServerMsg  ;


    public  String brand;


    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }




    /**
     * Deepest level of the tree, reached through Partvideos.getDefectVideo(). Its
     * VehicleVisualVideoSK is a String while Systems uses an int, so comparing keys across levels
     * needs a conversion.
     */
    public class DefectVideo  {

        public String getAvURL() { return AvURL; }
        public void setAvURL(String AvURL) { this.AvURL = AvURL; }
        private String AvURL;

        public String getVehicleVisualVideoSK() { return VehicleVisualVideoSK; }
        public void setVehicleVisualVideoSK(String VehicleVisualVideoSK) { this.VehicleVisualVideoSK = VehicleVisualVideoSK; }
        private String VehicleVisualVideoSK;

        public String getTitle() { return Title; }
        public void setTitle(String Title) { this.Title = Title; }
        private String Title;

        public String getIconImage() { return IconImage; }
        public void setIconImage(String IconImage) { this.IconImage = IconImage; }
        private String IconImage;

        public String getNoCount() { return NoCount; }
        public void setNoCount(String NoCount) { this.NoCount = NoCount; }
        private String NoCount;

        public String getPartID() { return PartID; }
        public void setPartID(String PartID) { this.PartID = PartID; }
        private String PartID;


    }

    /**
     * Middle level of the tree and owner of the DefectVideo list. setDefectVideo stores the
     * caller's list reference itself, so later changes the caller makes to that list show here.
     */
    public class Partvideos
    {
        public String getAvURL() { return AvURL; }
        public void setAvURL(String AvURL) { this.AvURL = AvURL; }
        private String AvURL;

        public String getVehicleVisualVideoSK() { return VehicleVisualVideoSK; }
        public void setVehicleVisualVideoSK(String VehicleVisualVideoSK) { this.VehicleVisualVideoSK = VehicleVisualVideoSK; }
        private String VehicleVisualVideoSK;

        public ArrayList<DefectVideo> getDefectVideo() { return DefectVideo ;}
        public void setDefectVideo(ArrayList<DefectVideo> defectVideos) {
            this.DefectVideo  = defectVideos ;
        }
         private  ArrayList<DefectVideo> DefectVideo  ;

        public String getTitle() { return Title; }
        public void setTitle(String Title) { this.Title = Title; }
        private String Title;

        public String getIconImage() { return IconImage; }
        public void setIconImage(String IconImage) { this.IconImage = IconImage; }
        private String IconImage;

        /**
         * DefectCount is a String set independently of the DefectVideo list, so nothing here keeps
         * it equal to that list's size.
         */
        public String getDefectCount() { return DefectCount; }
        public void setDefectCount(String DefectCount) { this.DefectCount = DefectCount; }
        private String DefectCount;

        public String getPartID() { return PartID; }
        public void setPartID(String PartID) { this.PartID = PartID; }
        private String PartID;

    }
    /**
     * Top level of the tree. Its fields are public as well as having accessors, and its int
     * VehicleVisualVideoSK defaults to 0 when never set.
     */
    public class Systems  {

        public int getVehicleVisualVideoSK() { return VehicleVisualVideoSK; }
        public void setVehicleVisualVideoSK(int VehicleVisualVideoSK) { this.VehicleVisualVideoSK = VehicleVisualVideoSK; }
        public int VehicleVisualVideoSK;

        public String getPartID() { return PartID; }
        public void setPartID(String PartID) { this.PartID = PartID; }
        public String PartID;

        public String getAvURL() { return AvURL; }
        public void setAvURL(String AvURL) { this.AvURL = AvURL; }
        public String AvURL;

        public String getTitle() { return Title; }
        public void setTitle(String Title) { this.Title = Title; }
        public String Title;

        public String getIconImage() { return IconImage; }
        public void setIconImage(String IconImage) { this.IconImage = IconImage; }
        public String IconImage;

        /**
         * PartCount is kept apart from the Partvideos list; setting one does not update the other.
         */
        public String getPartCount() { return PartCount; }
        public void setPartCount(String PartCount) { this.PartCount = PartCount; }
        public String PartCount;
        public ArrayList<Partvideos> getPartvideos() { return Partvideos ;}


        public void setPartvideos(ArrayList<Partvideos> Partvideos_List) {
            this.Partvideos  = Partvideos_List ;
        }
        private ArrayList<Partvideos> Partvideos  ;
    }

    /**
     * Message holder for the whole output. It is a distinct type from the ServerMsg classes nested
     * in other model classes, so instances cannot be passed between them.
     */
    public class  ServerMsg {
        public String getDisplayMsg() { return DisplayMsg; }
        public void setDisplayMsg(String DisplayMsg) { this.DisplayMsg = DisplayMsg; }
        public String DisplayMsg;

        public String getExMsg() { return ExMsg; }
        public void setExMsg(String ExMsg) { this.ExMsg = ExMsg; }
        public String ExMsg;

        public String getMsg() { return Msg; }
        public void setMsg(String Msg) { this.Msg = Msg; }
        public String Msg;

    }

}
