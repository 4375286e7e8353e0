package com.telnonix.moonshinecalculator;

import base.ActivityHost;

/**
 * Reference tables, opened with the extra "book". Its layout and content come with issue 11.
 */
public class book_main extends ActivityHost {
}
