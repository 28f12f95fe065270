/*
 * Reads a list component's layout, alignment, gaps, margins, overflow, scroll-bar options and item
 * entries from a DataReader positioned by section. readExtension seeks section 5 for the main
 * settings. Only when overflow is Scroll does it read ScrollSettings from section 7 and then
 * restore its position. It reads item entries from section 8 and finally rereads a short from
 * section 6. Several bytes and strings are read only to move the reader forward, so the read order
 * must match the data layout exactly.
 */
package com.dradetra;

class ListExtension implements ComponentExtension {
    int marginBottom;
    int marginLeft;
    boolean clipping;
    OverflowType overflow;
    int marginRight;
    int marginTop;
    short defaultItemHeight;
    ListItemInfo[] items;
    short lineGap;
    short defaultItemWidth;
    VertAlignType verticalAlign;
    String defaultItemUrl;
    ListLayoutType layout;
    AlignType align;
    boolean hasMargin;
    ScrollSettings scrollSettings;
    short columnGap;

    ListExtension() {
    }

    @Override
    public void readExtension(DataReader reader, int componentIndex) {
        ObjectType listExtension = ObjectType.List;
        reader.seek(componentIndex, 5);
        // Each enum comes from its ordinal byte; a byte beyond the enum's range throws
        // ArrayIndexOutOfBoundsException.
        this.layout = ListLayoutType.values()[reader.readByte()];
        ListSelectionMode selectionMode = ListSelectionMode.values()[reader.readByte()];
        this.align = AlignType.values()[reader.readByte()];
        this.verticalAlign = VertAlignType.values()[reader.readByte()];
        this.defaultItemWidth = reader.readShort();
        this.defaultItemHeight = reader.readShort();
        this.columnGap = reader.readShort();
        this.lineGap = reader.readShort();
        this.clipping = reader.readBool();
        ChildrenRenderOrder childrenRenderOrder = ChildrenRenderOrder.values()[reader.readByte()];
        int apexIndex = reader.readShort();
        this.hasMargin = reader.readBool();
        // Margins are present only when the flag is set, in top, bottom, left, right order;
        // otherwise they stay 0.
        if (this.hasMargin) {
            this.marginTop = reader.readInt();
            this.marginBottom = reader.readInt();
            this.marginLeft = reader.readInt();
            this.marginRight = reader.readInt();
        }

        this.overflow = OverflowType.values()[reader.readByte()];
        int savedPos;
        if (this.overflow == OverflowType.Scroll) {
            // The scroll data sits in another section, so the position is saved and then restored
            // to carry on reading section 5.
            savedPos = reader.getPosition();
            reader.seek(componentIndex, 7);
            this.scrollSettings = new ScrollSettings();
            this.scrollSettings.read(reader);
            reader.setPosition(savedPos);
        }

        // A set flag is followed by 8 bytes that are skipped.
        if (reader.readBool()) {
            reader.skip(8);
        }

        reader.seek(componentIndex, 8);
        this.defaultItemUrl = reader.readString();
        int itemCount = reader.readShort();
        // items stays null when the count is zero or negative, and the loop below then does not
        // run.
        if (itemCount > 0) {
            this.items = new ListItemInfo[itemCount];
        }

        for (int i = 0; i < itemCount; ++i) {
            ListItemInfo newInfo = new ListItemInfo();
            this.items[i] = newInfo;
            // Each entry begins with its length, counted from just after this short; for example,
            // length 30 with the position at 102 gives nextPos 132. Jumping there keeps entries
            // aligned even when fields are skipped.
            int nextPos = reader.readShort();
            nextPos += reader.getPosition();
            String name = reader.readString();
            // A null name falls back to defaultItemUrl. If that is also null or empty, the entry
            // is skipped, and its ListItemInfo stays in items with every field null.
            if (name == null) {
                name = this.defaultItemUrl;
                if (name == null || name.isEmpty()) {
                    reader.setPosition(nextPos);
                    continue;
                }
            }
            newInfo.name = name;

            // Order in the data: title, an ignored string, url, then two more ignored strings.
            newInfo.title = reader.readString();
            reader.readString();
            newInfo.url = reader.readString();
            reader.readString();
            reader.readString();
            reader.setPosition(nextPos);
        }

        reader.seek(componentIndex, 6);
        apexIndex = reader.readShort();
    }

    class ListItemInfo {
        String name;
        String title;
        String url;

        ListItemInfo() {
        }
    }

    /**
     * Scroll options read from section 7. autoHide starts true and keeps that value when neither
     * bit 64 nor bit 128 is set.
     */
    class ScrollSettings {
        int barMarginLeft;
        boolean touchEffect;
        int barMarginRight;
        ScrollType scrollType;
        int barMarginBottom;
        int barMarginTop;
        boolean autoHide;
        int flags;
        boolean hideScrollBar;
        boolean hasBarMargin;

        ScrollSettings() {
            this.autoHide = true;
        }

        void read(DataReader reader) {
            this.scrollType = ScrollType.values()[reader.readByte()];
            ScrollBarDisplayType scrollBarDisplay = ScrollBarDisplayType.values()[reader.readByte()];
            this.flags = reader.readInt();
            this.hasBarMargin = reader.readBool();
            if (this.hasBarMargin) {
                this.barMarginTop = reader.readInt();
                this.barMarginBottom = reader.readInt();
                this.barMarginLeft = reader.readInt();
                this.barMarginRight = reader.readInt();
            }

            reader.readString();
            reader.readString();
            reader.readString();
            reader.readString();
            boolean vScrollNone = (this.flags & 1) != 0;
            boolean hScrollNone = (this.flags & 2) != 0;
            boolean floating = (this.flags & 4) != 0;
            this.hideScrollBar = (this.flags & 8) != 0;
            if ((this.flags & 16) != 0) {
            }

            if ((this.flags & 32) != 0) {
            }

            // Bit 64 turns autoHide on and takes precedence over bit 128, which turns it off; for
            // example, flags 192 leaves autoHide true.
            if ((this.flags & 64) != 0) {
                this.autoHide = true;
            } else if ((this.flags & 128) != 0) {
                this.autoHide = false;
            }

            boolean snapToItem = (this.flags & 256) != 0;
            this.touchEffect = (this.flags & 512) != 0;
        }
    }
}
