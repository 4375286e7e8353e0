package app.listeners;

/**
 * Plain mutable record; the boxed Integer fields stay null until set.
 */
public final class NoteRow {
   public String description;
   public Integer position;
   public Integer rating;
   public String source;
   public String strength;
   public String title;
   public String volume;
}
