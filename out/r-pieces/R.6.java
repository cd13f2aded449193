package com.bravalio.school;

public final class R {

    public final static class style {
        private style() {
        }

        public static final int Theme_App = 0x7f1302a5;
        public static final int ActionSheetButtonBase = 0x7f130000;
        public static final int ActionSheetDialog = 0x7f130001;
        public static final int ActionSheetDialogAnimation = 0x7f130002;
        public static final int ActionSheetDialogBg = 0x7f130003;
        public static final int ActivityTopBackBtn = 0x7f130004;
        public static final int ActivityTopRightImage = 0x7f130005;
        public static final int ActivityTopTitle = 0x7f130006;
        public static final int AttendCountLayout = 0x7f130016;
        public static final int AutoMatch = 0x7f130019;
        public static final int AutoWrap = 0x7f13001a;
        public static final int AutoWrap_Vertical = 0x7f13001b;
        public static final int BaseArrow = 0x7f130131;
        public static final int BaseHorizontalLine = 0x7f130132;
        public static final int BaseHorizontalLineSL = 0x7f130133;
        public static final int BaseVerticalLine = 0x7f130134;
        public static final int BaseVerticalLineSL = 0x7f130135;
        public static final int BlackText = 0x7f130137;
        public static final int CommonAvatar25 = 0x7f13013d;
        public static final int CommonAvatar40 = 0x7f13013e;
        public static final int CommonAvatar45 = 0x7f13013f;
        public static final int CommonHorizontalLinearLayout = 0x7f130140;
        public static final int CommonListView = 0x7f130141;
        public static final int CommonRadioButton = 0x7f130142;
        public static final int CommonText = 0x7f130143;
        public static final int CommonViewRightArrow = 0x7f130144;
        public static final int CustomDialog = 0x7f130145;
        public static final int FullTranslucentTheme = 0x7f130157;
        public static final int HomeBottomBadgeStyle = 0x7f13015a;
        public static final int HomeBottomButton = 0x7f13015b;
        public static final int HomeCommenButton = 0x7f13015c;
        public static final int HorizontalLineColor1 = 0x7f13015d;
        public static final int HorizontalLinearLayoutH41 = 0x7f13015e;
        public static final int ListViewItemLine = 0x7f130163;
        public static final int MatchAuto = 0x7f130164;
        public static final int MatchMatch = 0x7f130165;
        public static final int MatchMatch_Vertical = 0x7f130166;
        public static final int MatchMatch_rv = 0x7f130167;
        public static final int MatchWrap = 0x7f130168;
        public static final int MatchWrap_Horizontal = 0x7f130169;
        public static final int MatchWrap_Vertical = 0x7f13016a;
        public static final int MatchWrap_rv = 0x7f13016b;
        public static final int MyDialog = 0x7f130180;
        public static final int MyQMUIRoundButtonStyle = 0x7f130181;
        public static final int MyQMUITopBarStyle = 0x7f130182;
        public static final int MyRadioButton = 0x7f130183;
        public static final int MyTextViewColorStyle = 0x7f130184;
        public static final int PhotoView = 0x7f130185;
        public static final int ScrollViewNoneBar = 0x7f1301e6;
        public static final int ShapeGrayText = 0x7f130225;
        public static final int ThemeSplash = 0x7f13037e;
        public static final int Theme_dialog = 0x7f13037f;
        public static final int WrapMatch = 0x7f1304f9;
        public static final int WrapMatch_Horizontal = 0x7f1304fa;
        public static final int WrapMatch_Vertical = 0x7f1304fb;
        public static final int WrapWrap = 0x7f1304fc;
        public static final int WrapWrap_Horizontal = 0x7f1304fd;
        public static final int WrapWrap_Vertical = 0x7f1304fe;
        public static final int etStyle = 0x7f13050e;
    }

    public final static class styleable {
        private styleable() {
        }

        public static final int[] CircleProgressBar = {
                0x7f040047,
                0x7f04004d,
                0x7f040054,
                0x7f040057,
                0x7f0400bb,
                0x7f0400bc,
                0x7f040308,
                0x7f04030a,
                0x7f04030c,
                0x7f040335,
                0x7f040336,
                0x7f040403,
                0x7f04049c,
                0x7f0407ab,
                0x7f0407d3,
                0x7f04084e,
                0x7f0408ee,
                0x7f0408ef,
                0x7f0408f0,
                0x7f0408f8,
                0x7f0408f9,
                0x7f0408fa
        };
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_antiAlias = 1;
        public static final int CircleProgressBar_arcColors = 2;
        public static final int CircleProgressBar_arcWidth = 3;
        public static final int CircleProgressBar_bgArcColor = 4;
        public static final int CircleProgressBar_bgArcWidth = 5;
        public static final int CircleProgressBar_hint = 6;
        public static final int CircleProgressBar_hintColor = 7;
        public static final int CircleProgressBar_hintSize = 8;
        public static final int CircleProgressBar_isShowPoints = 9;
        public static final int CircleProgressBar_isShowValue = 10;
        public static final int CircleProgressBar_maxValue = 11;
        public static final int CircleProgressBar_precision = 12;
        public static final int CircleProgressBar_startAngle = 13;
        public static final int CircleProgressBar_sweepAngle = 14;
        public static final int CircleProgressBar_textOffsetPercentInRadius = 15;
        public static final int CircleProgressBar_unit = 16;
        public static final int CircleProgressBar_unitColor = 17;
        public static final int CircleProgressBar_unitSize = 18;
        public static final int CircleProgressBar_value = 19;
        public static final int CircleProgressBar_valueColor = 20;
        public static final int CircleProgressBar_valueSize = 21;
        public static final int[] CircularProgressView = {
                0x7f040074,
                0x7f040076,
                0x7f0404a3,
                0x7f0404a4,
                0x7f0404a5,
                0x7f0404a6,
                0x7f0404a7,
                0x7f0404a8
        };
        public static final int CircularProgressView_backColor = 0;
        public static final int CircularProgressView_backWidth = 1;
        public static final int CircularProgressView_progColor = 2;
        public static final int CircularProgressView_progFirstColor = 3;
        public static final int CircularProgressView_progMax = 4;
        public static final int CircularProgressView_progStartColor = 5;
        public static final int CircularProgressView_progWidth = 6;
        public static final int CircularProgressView_progress = 7;
        public static final int[] FluidLayout = {
                0x7f0402f6
        };
        public static final int FluidLayout_gravity = 0;
        public static final int[] FluidLayout_Layout = {
                0x7f0403a1
        };
        public static final int FluidLayout_Layout_layout_gravity = 0;
        public static final int[] TextProgressBar2 = {
                0x7f0408b7,
                0x7f0408b8
        };
        public static final int TextProgressBar2_tpTextColor = 0;
        public static final int TextProgressBar2_tpTextSize = 1;
    }

    public final static class xml {
        private xml() {
        }

        public static final int file_paths_public = 0x7f150001;
        public static final int provider_paths = 0x7f150002;
    }

}
