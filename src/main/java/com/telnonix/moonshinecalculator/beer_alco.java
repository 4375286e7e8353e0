package com.telnonix.moonshinecalculator;

/**
 * The beer alcohol screen under the name both main menus open: the same screen as
 * beer_alcoSuslo, with BackPressCallback mode 1 (set there).
 */
public class beer_alco extends beer_alcoSuslo {
}
