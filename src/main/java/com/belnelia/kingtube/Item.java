/*
 * Plain data holder for one listed item: an ID, a title stored in Tile, and an image URL, set and
 * read through unchecked getters and setters.
 */
package com.belnelia.kingtube;

public class Item {
    String ID;
    String Tile;
    String URLIMAGE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTile() {
        return Tile;
    }

    public void setTile(String tile) {
        Tile = tile;
    }

    public String getURLIMAGE() {
        return URLIMAGE;
    }

    public void setURLIMAGE(String URLIMAGE) {
        this.URLIMAGE = URLIMAGE;
    }
}
