package com.telnonix.moonshinecalculator;

/**
 * The beer alcohol screen under the name both main menus open (BackPressCallback mode 1): the
 * same screen as beer_alcoSuslo. TODO(issue 10): its own back mode.
 */
public class beer_alco extends beer_alcoSuslo {
}
