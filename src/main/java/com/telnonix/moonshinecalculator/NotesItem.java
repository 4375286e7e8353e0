/*
 * Immutable holder for one saved note, with one field per column of the notes table; RVAdapter
 * binds it to a row, shares it, and passes its fields to the edit screen.
 */
package com.telnonix.moonshinecalculator;

public class NotesItem {

    private Integer id;
    private String name;
    private String ingrid;
    private String zatir;
    private String note;
    /**
     * Shown as the star rating, so it is unboxed and must not be null when bound.
     */
    private Integer exp;
    private String notedate;

    public NotesItem(Integer id, String name, String ingrid, String zatir, String note, Integer exp, String notedate){
        this.id = id;
        this.name = name;
        this.ingrid = ingrid;
        this.zatir = zatir;
        this.note = note;
        this.exp = exp;
        this.notedate = notedate;

    }

    public Integer getExp() { return exp; }

    public Integer getId(){ return id; }

    public String getIngrid(){ return ingrid; }

    public String getName(){ return name; }

    public String getNote() {return note; }

    public String getNotedate() { return notedate; }

    public String getZatir() { return zatir; }
}
