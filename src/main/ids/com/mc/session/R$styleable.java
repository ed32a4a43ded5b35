/*
 * Lets a custom view read its XML attributes: pass one of the int arrays to
 * obtainStyledAttributes, then read the returned TypedArray with the matching index constant. Each
 * array holds R$attr IDs in ascending order, which Android requires of that attrs argument, and
 * each Name_attr constant is that attribute's position in the Name array. The two must change
 * together, because inserting an ID into an array shifts every later slot, and each index after it
 * then has to rise by one or reads return the wrong attribute.
 */
package com.mc.session;

public final class R$styleable {
    /**
     * CircleImageView_border_color is 0 because CircleImageView[0] is 0x7f030070, the value of
     * R$attr.border_color.
     */
    public static final int CircleImageView_border_color = 0;
    public static final int CircleImageView_border_width = 1;
    /**
     * Index constants restart at 0 for each array, so DropDownMenu_dddividerColor and
     * CircleImageView_border_color are both 0; an index means something only with its own array.
     */
    public static final int DropDownMenu_dddividerColor = 0;
    public static final int DropDownMenu_dddividerHeight = 1;
    public static final int DropDownMenu_ddmaskColor = 2;
    public static final int DropDownMenu_ddmenuBackgroundColor = 3;
    public static final int DropDownMenu_ddmenuIconOrientation = 4;
    public static final int DropDownMenu_ddmenuSelectedIcon = 5;
    public static final int DropDownMenu_ddmenuTextSize = 6;
    public static final int DropDownMenu_ddmenuUnselectedIcon = 7;
    public static final int DropDownMenu_ddtextSelectedColor = 8;
    public static final int DropDownMenu_ddtextUnselectedColor = 9;
    public static final int DropDownMenu_ddunderlineColor = 10;
    public static final int NumberProgressBar_progress_reached_color = 0;
    public static final int NumberProgressBar_progress_text_color = 1;
    public static final int NumberProgressBar_progress_text_size = 2;
    public static final int NumberProgressBar_progress_unreached_color = 3;
    /**
     * ShadowLayout_clickable is 0 because R$attr.clickable, 0x7f0300bd, is lower than every hl_
     * ID, so the sorted array puts it first; reading ShadowLayout_hl_shadowColor, which is 13,
     * takes slot 13, 0x7f0301be, the value of R$attr.hl_shadowColor.
     */
    public static final int ShadowLayout_clickable = 0;
    public static final int ShadowLayout_hl_angle = 1;
    public static final int ShadowLayout_hl_bindTextView = 2;
    public static final int ShadowLayout_hl_centerColor = 3;
    public static final int ShadowLayout_hl_cornerRadius = 4;
    public static final int ShadowLayout_hl_cornerRadius_leftBottom = 5;
    public static final int ShadowLayout_hl_cornerRadius_leftTop = 6;
    public static final int ShadowLayout_hl_cornerRadius_rightBottom = 7;
    public static final int ShadowLayout_hl_cornerRadius_rightTop = 8;
    public static final int ShadowLayout_hl_endColor = 9;
    public static final int ShadowLayout_hl_layoutBackground = 10;
    public static final int ShadowLayout_hl_layoutBackground_clickFalse = 11;
    public static final int ShadowLayout_hl_layoutBackground_true = 12;
    public static final int ShadowLayout_hl_shadowColor = 13;
    public static final int ShadowLayout_hl_shadowHidden = 14;
    public static final int ShadowLayout_hl_shadowHiddenBottom = 15;
    public static final int ShadowLayout_hl_shadowHiddenLeft = 16;
    public static final int ShadowLayout_hl_shadowHiddenRight = 17;
    public static final int ShadowLayout_hl_shadowHiddenTop = 18;
    public static final int ShadowLayout_hl_shadowLimit = 19;
    public static final int ShadowLayout_hl_shadowOffsetX = 20;
    public static final int ShadowLayout_hl_shadowOffsetY = 21;
    public static final int ShadowLayout_hl_shadowSymmetry = 22;
    public static final int ShadowLayout_hl_shapeMode = 23;
    public static final int ShadowLayout_hl_startColor = 24;
    public static final int ShadowLayout_hl_strokeColor = 25;
    public static final int ShadowLayout_hl_strokeColor_true = 26;
    public static final int ShadowLayout_hl_strokeWith = 27;
    public static final int ShadowLayout_hl_stroke_dashGap = 28;
    public static final int ShadowLayout_hl_stroke_dashWidth = 29;
    public static final int ShadowLayout_hl_text = 30;
    public static final int ShadowLayout_hl_textColor = 31;
    public static final int ShadowLayout_hl_textColor_true = 32;
    public static final int ShadowLayout_hl_text_true = 33;
    /**
     * customTextView indexes run densely from 0 to 16 even though the attribute IDs skip
     * 0x7f030407 to 0x7f030409, 0x7f03040d and 0x7f030419; positions count array slots, not ID
     * distance, so textLeftTopRadius is 3 because 0x7f03040c is the fourth element.
     */
    public static final int customTextView_textDrawable = 0;
    public static final int customTextView_textIsSelected = 1;
    public static final int customTextView_textLeftBottomRadius = 2;
    public static final int customTextView_textLeftTopRadius = 3;
    public static final int customTextView_textNoBottomStroke = 4;
    public static final int customTextView_textNoLeftStroke = 5;
    public static final int customTextView_textNoRightStroke = 6;
    public static final int customTextView_textNoTopStroke = 7;
    public static final int customTextView_textNormalSolidColor = 8;
    public static final int customTextView_textNormalTextColor = 9;
    public static final int customTextView_textPressedSolidColor = 10;
    public static final int customTextView_textRadius = 11;
    public static final int customTextView_textRightBottomRadius = 12;
    public static final int customTextView_textRightTopRadius = 13;
    public static final int customTextView_textSelectedTextColor = 14;
    public static final int customTextView_textStrokeColor = 15;
    public static final int customTextView_textStrokeWidth = 16;
    /**
     * Each array's length equals its count of index constants: 2, 11, 4, 34 and 17.
     */
    public static final int[] CircleImageView = {0x7f030070, 0x7f030071};
    public static final int[] DropDownMenu = {0x7f030121, 0x7f030122, 0x7f030123, 0x7f030124, 0x7f030125, 0x7f030126,
            0x7f030127, 0x7f030128, 0x7f030129, 0x7f03012a, 0x7f03012b};
    public static final int[] NumberProgressBar = {0x7f030322, 0x7f030323, 0x7f030324, 0x7f030325};
    /**
     * This array must stay sorted; putting clickable's 0x7f0300bd anywhere but first would break
     * the ascending order the attribute lookup depends on and misalign all 34 indexes.
     */
    public static final int[] ShadowLayout = {0x7f0300bd, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6,
            0x7f0301b7, 0x7f0301b8, 0x7f0301b9, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f0301bf,
            0x7f0301c0, 0x7f0301c1, 0x7f0301c2, 0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8,
            0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1,
            0x7f0301d2};
    public static final int[] customTextView = {0x7f030406, 0x7f03040a, 0x7f03040b, 0x7f03040c, 0x7f03040e, 0x7f03040f,
            0x7f030410, 0x7f030411, 0x7f030412, 0x7f030413, 0x7f030414, 0x7f030415, 0x7f030416, 0x7f030417, 0x7f030418,
            0x7f03041a, 0x7f03041b};

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private R$styleable() {}
}
