package app.listeners;

import android.content.Context;

import java.util.List;

/**
 * The notes list's adapter under the name ActivityHolder, ActionClickListener mode 2 and
 * DialogButtonListener2 use: the screen's context and its RecipeItem rows. sem_viewnotes lists
 * its notes through RVAdapter, so nothing in the app creates one.
 */
public final class RecipeItemAdapter {
    public Context context;
    public List items;
}
