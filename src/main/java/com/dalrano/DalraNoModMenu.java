package com.dalrano;

import com.dalrano.gui.DalraNoConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Lets ModMenu link directly to our Cloth Config screen.
 */
public final class DalraNoModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // create already takes the parent screen and returns the screen to open, so it fits the
        // factory directly.
        return DalraNoConfigScreen::create;
    }
}
