/*
 * Maps each custom XML attribute name to its int resource ID, so Java code can refer to an
 * attribute without looking it up by string. Every value shares the 0x7f03 upper bits, which in
 * Android's packed ID layout mark one package and one resource type; only the low entry bits
 * differ. The arrays in R$styleable repeat these same numbers, so an attribute's value here and
 * its slot there must stay equal.
 */
package com.mc.session;

public final class R$attr {
    /**
     * border_color and border_width are the two entries of R$styleable.CircleImageView, at indexes
     * 0 and 1.
     */
    public static final int border_color = 0x7f030070;
    public static final int border_width = 0x7f030071;
    public static final int clickable = 0x7f0300bd;
    /**
     * The dd-prefixed attributes run without gaps from 0x7f030121 to 0x7f03012b, eleven IDs that
     * R$styleable.DropDownMenu lists in this same order.
     */
    public static final int dddividerColor = 0x7f030121;
    public static final int dddividerHeight = 0x7f030122;
    public static final int ddmaskColor = 0x7f030123;
    public static final int ddmenuBackgroundColor = 0x7f030124;
    public static final int ddmenuIconOrientation = 0x7f030125;
    public static final int ddmenuSelectedIcon = 0x7f030126;
    public static final int ddmenuTextSize = 0x7f030127;
    public static final int ddmenuUnselectedIcon = 0x7f030128;
    public static final int ddtextSelectedColor = 0x7f030129;
    public static final int ddtextUnselectedColor = 0x7f03012a;
    public static final int ddunderlineColor = 0x7f03012b;
    /**
     * The hl_ entries, 0x7f0301b2 through 0x7f0301d2, together with clickable above make up
     * R$styleable.ShadowLayout; clickable's lower ID puts it at index 0 there.
     */
    public static final int hl_angle = 0x7f0301b2;
    public static final int hl_bindTextView = 0x7f0301b3;
    public static final int hl_centerColor = 0x7f0301b4;
    public static final int hl_cornerRadius = 0x7f0301b5;
    public static final int hl_cornerRadius_leftBottom = 0x7f0301b6;
    public static final int hl_cornerRadius_leftTop = 0x7f0301b7;
    public static final int hl_cornerRadius_rightBottom = 0x7f0301b8;
    public static final int hl_cornerRadius_rightTop = 0x7f0301b9;
    public static final int hl_endColor = 0x7f0301ba;
    public static final int hl_layoutBackground = 0x7f0301bb;
    public static final int hl_layoutBackground_clickFalse = 0x7f0301bc;
    public static final int hl_layoutBackground_true = 0x7f0301bd;
    public static final int hl_shadowColor = 0x7f0301be;
    public static final int hl_shadowHidden = 0x7f0301bf;
    public static final int hl_shadowHiddenBottom = 0x7f0301c0;
    public static final int hl_shadowHiddenLeft = 0x7f0301c1;
    public static final int hl_shadowHiddenRight = 0x7f0301c2;
    public static final int hl_shadowHiddenTop = 0x7f0301c3;
    public static final int hl_shadowLimit = 0x7f0301c4;
    public static final int hl_shadowOffsetX = 0x7f0301c5;
    public static final int hl_shadowOffsetY = 0x7f0301c6;
    public static final int hl_shadowSymmetry = 0x7f0301c7;
    public static final int hl_shapeMode = 0x7f0301c8;
    public static final int hl_startColor = 0x7f0301c9;
    public static final int hl_strokeColor = 0x7f0301ca;
    public static final int hl_strokeColor_true = 0x7f0301cb;
    public static final int hl_strokeWith = 0x7f0301cc;
    public static final int hl_stroke_dashGap = 0x7f0301cd;
    public static final int hl_stroke_dashWidth = 0x7f0301ce;
    public static final int hl_text = 0x7f0301cf;
    public static final int hl_textColor = 0x7f0301d0;
    public static final int hl_textColor_true = 0x7f0301d1;
    public static final int hl_text_true = 0x7f0301d2;
    /**
     * These four progress_ IDs feed R$styleable.NumberProgressBar in this order.
     */
    public static final int progress_reached_color = 0x7f030322;
    public static final int progress_text_color = 0x7f030323;
    public static final int progress_text_size = 0x7f030324;
    public static final int progress_unreached_color = 0x7f030325;
    /**
     * The text attributes are not contiguous: the values skip 0x7f030407 to 0x7f030409, 0x7f03040d
     * and 0x7f030419, so an ID can't be worked out by adding an offset to a neighbour's.
     */
    public static final int textDrawable = 0x7f030406;
    public static final int textIsSelected = 0x7f03040a;
    public static final int textLeftBottomRadius = 0x7f03040b;
    public static final int textLeftTopRadius = 0x7f03040c;
    public static final int textNoBottomStroke = 0x7f03040e;
    public static final int textNoLeftStroke = 0x7f03040f;
    public static final int textNoRightStroke = 0x7f030410;
    public static final int textNoTopStroke = 0x7f030411;
    public static final int textNormalSolidColor = 0x7f030412;
    public static final int textNormalTextColor = 0x7f030413;
    public static final int textPressedSolidColor = 0x7f030414;
    public static final int textRadius = 0x7f030415;
    public static final int textRightBottomRadius = 0x7f030416;
    public static final int textRightTopRadius = 0x7f030417;
    public static final int textSelectedTextColor = 0x7f030418;
    public static final int textStrokeColor = 0x7f03041a;
    public static final int textStrokeWidth = 0x7f03041b;

    /**
     * The private constructor keeps the class a pure constant holder with no instances.
     */
    private R$attr() {}
}
