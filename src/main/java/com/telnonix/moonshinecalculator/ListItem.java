/*
 * Immutable holder for one recipe row shown by RCPAdapter. Every value, including the vote count
 * and vote sum, is kept as a string, so the adapter parses the numbers itself, and an empty image
 * filename means there is no picture.
 */
package com.telnonix.moonshinecalculator;

public class ListItem {

    private String id;
    private String name;
    private String ingridients;
    private String description;
    private String imgvotes;
    private String imgvotesum;
    private String imgfilename;

    /**
     * Arguments are stored exactly as given, with no null or format checks.
     */
    public ListItem(String id, String name, String ingridients, String description, String imgvotes, String imgvotesum, String imgfilename) {
        this.id = id;
        this.name = name;
        this.ingridients = ingridients;
        this.description = description;
        this.imgvotes = imgvotes;
        this.imgvotesum = imgvotesum;
        this.imgfilename = imgfilename;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImgfilename() {
        return imgfilename;
    }

    public String getImgvotes() {
        return imgvotes;
    }

    public String getImgvotesum() {
        return imgvotesum;
    }

    public String getIngridients() {
        return ingridients;
    }

    public String getName() {
        return name;
    }
}
