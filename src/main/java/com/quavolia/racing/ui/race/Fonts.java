/*
 * Lists the font presets, each pairing a point size, a colour and a font file; every entry here is
 * white. The driver badges fetch HEAVY_FONT through GameManager.getFont for their number text.
 */
package com.quavolia.racing.ui.race;

import com.badlogic.gdx.graphics.Color;

    public enum Fonts {

        /**
         * Several presets share one file at different sizes, for instance fontbold.ttf at 100, 60,
         * 40 and 30.
         */
        WHITE60_BOLD(60, Color.WHITE, "fontbold.ttf"), WHITE40(40, Color.WHITE, "font.ttf"),
        WHITE40_THIN(40, Color.WHITE, "fontthin.ttf"),
        WHITE40_BOLD(40, Color.WHITE, "fontbold.ttf"), WHITE30_BOLD(30, Color.WHITE, "fontbold.ttf"),
        WHITE30(30, Color.WHITE, "font.ttf"), WHITE20(20, Color.WHITE, "font.ttf"),
        NEWS(32, Color.WHITE, "font.ttf"), TABLE_FONT(40, Color.WHITE, "lb.otf"),
        TRAIT_FONT(30, Color.WHITE, "lb.otf"), HEAVY_FONT(60, Color.WHITE, "carfont.otf"), WHITE100_BOLD(100, Color.WHITE, "fontbold.ttf");

        private int mSize;
        private Color mColor;
        private String mFileName;

        private Fonts(int size, Color color, String file) {
            mSize = size;
            mColor = color;
            mFileName = file;
        }

        public int getSize() {
            return mSize;
        }

        public Color getColor() {
            return mColor;
        }

        public String getFontFilename() {
            return mFileName;
        }

    }
