/*
 * Groups a logo, a name and a list of Child items into one entry, each private with a getter and
 * setter. The getter returns the stored list itself, not a copy.
 */
package com.calromex.Louca_Automotive.models;

import java.util.ArrayList;

public class Group {
    private String Logo;
    private String Name;
    private ArrayList<Child> Items;

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<Child> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Child> items) {
        Items = items;
    }
}
