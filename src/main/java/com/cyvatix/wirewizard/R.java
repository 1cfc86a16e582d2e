package com.cyvatix.wirewizard;

public final class R {
    public static final class array {
        public static final int address_array=0x7f070015;
        public static final int cable_type=0x7f070008;
        public static final int cable_types_array=0x7f070002;
        public static final int capacitance_calculate_options=0x7f070010;
        public static final int conductor_layout_array=0x7f070005;
        public static final int conductor_material_array=0x7f070004;
        public static final int conductor_material_array_flexible=0x7f070003;
        public static final int conductor_material_short_circuit=0x7f070013;
        public static final int conductor_temp_array_1=0x7f070006;
        public static final int conductor_temp_array_2=0x7f070007;
        public static final int dielectric_constants=0x7f070001;
        public static final int email_array=0x7f070018;
        public static final int fax_array=0x7f070017;
        public static final int inductance_calculate_options=0x7f070011;
        public static final int office_array=0x7f070014;
        public static final int options_capacitance_screen=0x7f070000;
        public static final int reactance_cable_types_array=0x7f070009;
        public static final int reactance_cores_array=0x7f07000a;
        public static final int reactance_insulation_table_1_array=0x7f07000e;
        public static final int reactance_insulation_table_2_array=0x7f07000f;
        public static final int reactance_layout_table_1_array=0x7f07000b;
        public static final int reactance_layout_table_2_array=0x7f07000c;
        public static final int reactance_layout_table_3_array=0x7f07000d;
        public static final int resistance_calculate_options=0x7f070012;
        public static final int tel_array=0x7f070016;
        public static final int voltage_drop_phase_array=0x7f070019;
        public static final int voltage_temp_array_1=0x7f07001a;
        public static final int voltage_temp_array_2=0x7f07001b;
        public static final int voltage_temp_array_3=0x7f07001c;
    }
    public static final class attr {
        /** camera bearing used to rotate the map. This is setting the 'bearing' attribute in CameraPosition.
         
         <p>This should be a float number.
         */
        public static final int cameraBearing=0x7f010001;
        /** camera target latitude. This is setting the 'target' attribute of the CameraPosition, and it is part of the initial camera position. This needs to be defined together with the camera target longitude, otherwise the attributes will be ignored.
         
         <p>This should be a float number.
         */
        public static final int cameraTargetLat=0x7f010002;
        /** camera target longitude. This is setting the 'target' attribute of the CameraPosition, and it is part of the initial camera position. This needs to be defined together with the camera target latitude, otherwise the attributes will be ignored.
         
         <p>This should be a float number.
         */
        public static final int cameraTargetLng=0x7f010003;
        /** camera tilt angle. This is setting the 'tilt' attribute of the CameraPosition, and it is part of the initial camera position.
         
         <p>This should be a float number.
         */
        public static final int cameraTilt=0x7f010004;
        /** camera zoom level. This is setting the 'zoom' attribute of the CameraPosition, and it is part of the initial camera position.
         
         <p>This should be a float number.
         */
        public static final int cameraZoom=0x7f010005;
        /** enables/disables the compass. This is setting the UiSettings#isCompassEnabled() isCompassEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiCompass=0x7f010006;
        /** enables/disables the rotate gestures. This is setting the UiSettings#isRotateGesturesEnabled() isRotateGesturesEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiRotateGestures=0x7f010007;
        /** enables/disables the scroll gestures (i.e. panning). This is setting the UiSettings#isScrollGesturesEnabled() isScrollGesturesEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiScrollGestures=0x7f010008;
        /** enables/disables tilt gestures. This is setting the UiSettings#isTiltGesturesEnabled() isTiltGesturesEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiTiltGestures=0x7f010009;
        /** enables/disables the zoom controls. This is setting the UiSettings#isZoomControlsEnabled() isZoomControlsEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiZoomControls=0x7f01000a;
        /** enables/disables zoom gestures. This is setting the UiSettings#isZoomGesturesEnabled() isZoomGesturesEnabled property in the map.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int uiZoomGestures=0x7f01000b;
        /** indicates if the fragment's state should be preserved across fragment's views destruction/creation. This is setting the UiSettings#isZoomGesturesEnabled() setRetainInstance(boolean) property in the map fragment.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int useViewLifecycle=0x7f01000c;
        /** tells us if we need to set this fragment over other views. This is setting the GoogleMapOptions.zOrderOnTop property when the map is created.
         
         <p>This should be a boolean value, either "true" or "false".
         */
        public static final int zOrderOnTop=0x7f01000d;
        /** the map type, like normal, hybrid, satellite, or terrain. This is setting the GoogleMapOptions.mapType property when the map is created.
         
          <p>Must be one of the following constant values.</p>
         
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         <tr><td><code>none</code></td><td>0</td><td></td></tr>
         <tr><td><code>normal</code></td><td>1</td><td></td></tr>
         <tr><td><code>satellite</code></td><td>2</td><td></td></tr>
         <tr><td><code>terrain</code></td><td>3</td><td></td></tr>
         <tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
         </table>
         */
        public static final int mapType=0x7f010000;
        public static final int title=0x7f01000e;
        public static final int component=0x7f01000f;
        public static final int row=0x7f010010;
        public static final int target=0x7f010011;
        public static final int parent=0x7f010012;
        public static final int name=0x7f010013;
    }
    public static final class color {
        public static final int black=0x7f04000b;
        public static final int blue_bottom=0x7f04000c;
        public static final int blue_top=0x7f04000d;
        public static final int button_products_gradien_normal_1=0x7f04001d;
        public static final int button_products_gradien_normal_2=0x7f04001e;
        public static final int button_products_gradien_pressed_1=0x7f04001f;
        public static final int button_products_gradien_pressed_2=0x7f040020;
        public static final int calculation_list_header_title=0x7f040019;
        public static final int calculation_list_item_selector=0x7f04001b;
        public static final int calculation_list_item_text=0x7f04001a;
        public static final int calculation_results_background=0x7f040017;
        public static final int calculation_results_row_color=0x7f040012;
        public static final int calculation_results_row_separator=0x7f040013;
        public static final int calculation_results_table_divider=0x7f040014;
        public static final int calculation_results_text_view_heading=0x7f040015;
        public static final int calculation_results_text_view_value=0x7f040016;
        public static final int calculation_results_title=0x7f040018;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040027;
        public static final int common_signin_btn_text_light=0x7f040028;
        public static final int default_color=0x7f040025;
        public static final int done_button_text_selector=0x7f040029;
        public static final int general_button_color_selector=0x7f04002a;
        public static final int gray=0x7f04000e;
        public static final int line_action_bar=0x7f04000f;
        public static final int pressed_color=0x7f040024;
        public static final int products_selection_divider_horizontal=0x7f040021;
        public static final int products_selection_divider_vertical=0x7f040022;
        public static final int red=0x7f040026;
        public static final int red_error=0x7f04001c;
        public static final int spinner_background=0x7f040010;
        public static final int text_gray=0x7f040011;
        public static final int underline=0x7f040023;
        public static final int white=0x7f04000a;
    }
    public static final class dimen {
        public static final int component_margin=0x7f090000;
    }
    public static final class drawable {
        public static final int btn_info_selector=0x7f020000;
        public static final int common_signin_btn_icon_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020004;
        public static final int common_signin_btn_icon_disabled_light=0x7f020005;
        public static final int common_signin_btn_icon_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_light=0x7f020008;
        public static final int common_signin_btn_icon_normal_dark=0x7f020009;
        public static final int common_signin_btn_icon_normal_light=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000c;
        public static final int common_signin_btn_text_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020010;
        public static final int common_signin_btn_text_disabled_light=0x7f020011;
        public static final int common_signin_btn_text_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_focus_light=0x7f020013;
        public static final int common_signin_btn_text_light=0x7f020014;
        public static final int common_signin_btn_text_normal_dark=0x7f020015;
        public static final int common_signin_btn_text_normal_light=0x7f020016;
        public static final int common_signin_btn_text_pressed_dark=0x7f020017;
        public static final int common_signin_btn_text_pressed_light=0x7f020018;
        public static final int contact_selector=0x7f020019;
        public static final int control_cable=0x7f02001a;
        public static final int data_instrumentation=0x7f02001b;
        public static final int done_button_selector=0x7f02001c;
        public static final int dopplerlogo=0x7f02001d;
        public static final int dopplerlogo_focused=0x7f02001e;
        public static final int emc_cable=0x7f02001f;
        public static final int emc_xlpe=0x7f020020;
        public static final int general_button_selector=0x7f020021;
        public static final int gradiant_action_bar=0x7f020022;
        public static final int gradient=0x7f020023;
        public static final int gradient_products_button_normal=0x7f020024;
        public static final int gradient_products_button_pressed=0x7f020025;
        public static final int gradient_tab=0x7f020026;
        public static final int halogen_free=0x7f020027;
        public static final int high_temp_glass_braided_silicone=0x7f020028;
        public static final int high_temp_silicone_rubber=0x7f020029;
        public static final int high_voltage_discharge=0x7f02002a;
        public static final int ic_acresistance=0x7f02002b;
        public static final int ic_acresistance_info=0x7f02002c;
        public static final int ic_acresistance_info_focused=0x7f02002d;
        public static final int ic_cal_capacitance=0x7f02002e;
        public static final int ic_cal_capacitance_2=0x7f02002f;
        public static final int ic_cal_capacitance_3=0x7f020030;
        public static final int ic_cal_conductorsize=0x7f020031;
        public static final int ic_cal_goto=0x7f020032;
        public static final int ic_cal_goto_focused=0x7f020033;
        public static final int ic_cal_inductance=0x7f020034;
        public static final int ic_cal_inductance_2=0x7f020035;
        public static final int ic_cal_max_bending=0x7f020036;
        public static final int ic_cal_max_bending_2=0x7f020037;
        public static final int ic_capacitance=0x7f020038;
        public static final int ic_ccc_core_threesheated=0x7f020039;
        public static final int ic_ccc_core_threesingle=0x7f02003a;
        public static final int ic_ccc_core_twosheated=0x7f02003b;
        public static final int ic_ccc_core_twosingle=0x7f02003c;
        public static final int ic_ccc_threecore_s1_p1=0x7f02003d;
        public static final int ic_ccc_threecore_s1_p2=0x7f02003e;
        public static final int ic_ccc_threecore_s1_p3=0x7f02003f;
        public static final int ic_ccc_threecore_s1_p4=0x7f020040;
        public static final int ic_ccc_threecore_s2_p1=0x7f020041;
        public static final int ic_ccc_threecore_s3_p1=0x7f020042;
        public static final int ic_ccc_threecore_s3_p2=0x7f020043;
        public static final int ic_ccc_threecore_s3_p3=0x7f020044;
        public static final int ic_ccc_threecore_s3_p4=0x7f020045;
        public static final int ic_ccc_threecore_s4_p1=0x7f020046;
        public static final int ic_ccc_threecore_s5_p1=0x7f020047;
        public static final int ic_ccc_threecore_s5_p2=0x7f020048;
        public static final int ic_ccc_threesheated_s1_p1=0x7f020049;
        public static final int ic_ccc_threesheated_s1_p2=0x7f02004a;
        public static final int ic_ccc_threesheated_s1_p3=0x7f02004b;
        public static final int ic_ccc_threesheated_s1_p4=0x7f02004c;
        public static final int ic_ccc_threesheated_s1_p5=0x7f02004d;
        public static final int ic_ccc_threesheated_s2_p1=0x7f02004e;
        public static final int ic_ccc_threesheated_s2_p2=0x7f02004f;
        public static final int ic_ccc_threesheated_s3_p1=0x7f020050;
        public static final int ic_ccc_threesheated_s3_p2=0x7f020051;
        public static final int ic_ccc_threesheated_s3_p3=0x7f020052;
        public static final int ic_ccc_threesheated_s3_p4=0x7f020053;
        public static final int ic_ccc_threesheated_s3_p5=0x7f020054;
        public static final int ic_ccc_threesheated_s3_p6=0x7f020055;
        public static final int ic_ccc_threesheated_s3_p7=0x7f020056;
        public static final int ic_ccc_threesheated_s3_p8=0x7f020057;
        public static final int ic_ccc_threesheated_s4_p1=0x7f020058;
        public static final int ic_ccc_threesheated_s5_p1=0x7f020059;
        public static final int ic_ccc_threesheated_s5_p2=0x7f02005a;
        public static final int ic_ccc_twocore_s1_p1=0x7f02005b;
        public static final int ic_ccc_twocore_s1_p2=0x7f02005c;
        public static final int ic_ccc_twocore_s1_p3=0x7f02005d;
        public static final int ic_ccc_twocore_s1_p4=0x7f02005e;
        public static final int ic_ccc_twocore_s2_p1=0x7f02005f;
        public static final int ic_ccc_twocore_s3_p1=0x7f020060;
        public static final int ic_ccc_twocore_s3_p2=0x7f020061;
        public static final int ic_ccc_twocore_s3_p3=0x7f020062;
        public static final int ic_ccc_twocore_s3_p4=0x7f020063;
        public static final int ic_ccc_twocore_s4_p1=0x7f020064;
        public static final int ic_ccc_twocore_s5_p1=0x7f020065;
        public static final int ic_ccc_twocore_s5_p2=0x7f020066;
        public static final int ic_ccc_twosheated_s1_p1=0x7f020067;
        public static final int ic_ccc_twosheated_s1_p2=0x7f020068;
        public static final int ic_ccc_twosheated_s1_p3=0x7f020069;
        public static final int ic_ccc_twosheated_s1_p4=0x7f02006a;
        public static final int ic_ccc_twosheated_s1_p5=0x7f02006b;
        public static final int ic_ccc_twosheated_s2_p1=0x7f02006c;
        public static final int ic_ccc_twosheated_s2_p2=0x7f02006d;
        public static final int ic_ccc_twosheated_s3_p1=0x7f02006e;
        public static final int ic_ccc_twosheated_s3_p2=0x7f02006f;
        public static final int ic_ccc_twosheated_s3_p3=0x7f020070;
        public static final int ic_ccc_twosheated_s3_p4=0x7f020071;
        public static final int ic_ccc_twosheated_s3_p5=0x7f020072;
        public static final int ic_ccc_twosheated_s3_p6=0x7f020073;
        public static final int ic_ccc_twosheated_s3_p7=0x7f020074;
        public static final int ic_ccc_twosheated_s3_p8=0x7f020075;
        public static final int ic_ccc_twosheated_s4_p1=0x7f020076;
        public static final int ic_ccc_twosheated_s5_p1=0x7f020077;
        public static final int ic_ccc_twosheated_s5_p2=0x7f020078;
        public static final int ic_characteristic_impedance=0x7f020079;
        public static final int ic_conductor_size=0x7f02007a;
        public static final int ic_contact_australia=0x7f02007b;
        public static final int ic_contact_maps=0x7f02007c;
        public static final int ic_current_carrying_capacity=0x7f02007d;
        public static final int ic_inductance=0x7f02007e;
        public static final int ic_launcher_logobambach=0x7f02007f;
        public static final int ic_logo_bambach=0x7f020080;
        public static final int ic_max_bending_radius=0x7f020081;
        public static final int ic_max_bending_radius2=0x7f020082;
        public static final int ic_menu_logobambach=0x7f020083;
        public static final int ic_ohms_law_extra=0x7f020084;
        public static final int ic_products_mail=0x7f020085;
        public static final int ic_products_mail_pressed=0x7f020086;
        public static final int ic_products_pdf=0x7f020087;
        public static final int ic_products_pdf_pressed=0x7f020088;
        public static final int ic_products_sendpdf=0x7f020089;
        public static final int ic_products_sendpdf_pressed=0x7f02008a;
        public static final int ic_reactance=0x7f02008b;
        public static final int ic_serial_and_parallel=0x7f02008c;
        public static final int ic_serial_parallell_cap=0x7f02008d;
        public static final int ic_serial_parallell_induc=0x7f02008e;
        public static final int ic_serial_parallell_res=0x7f02008f;
        public static final int ic_short_circuit=0x7f020090;
        public static final int ic_tab_calculations=0x7f020091;
        public static final int ic_tab_contact=0x7f020092;
        public static final int ic_tab_products=0x7f020093;
        public static final int ic_vd_cabletype_s1p1=0x7f020094;
        public static final int ic_vd_cabletype_s1p2=0x7f020095;
        public static final int ic_vd_cabletype_s1p3=0x7f020096;
        public static final int ic_vd_cabletype_s1p4=0x7f020097;
        public static final int ic_vd_cabletype_s2p1=0x7f020098;
        public static final int ic_vd_cabletype_s2p2=0x7f020099;
        public static final int ic_voltage_drop=0x7f02009a;
        public static final int icon_calculations=0x7f02009b;
        public static final int impedance_go_to_button=0x7f02009c;
        public static final int insulated_glass_braided_tinned_copper=0x7f02009d;
        public static final int insulated_xlpe_pvc_cables=0x7f02009e;
        public static final int insulation_list_item_bottom_selected=0x7f02009f;
        public static final int insulation_list_item_bottom_selector=0x7f0200a0;
        public static final int insulation_list_item_bottom_unselected=0x7f0200a1;
        public static final int insulation_list_item_selector=0x7f0200a2;
        public static final int insulation_list_item_single_selected=0x7f0200a3;
        public static final int insulation_list_item_single_selector=0x7f0200a4;
        public static final int insulation_list_item_single_unselected=0x7f0200a5;
        public static final int insulation_list_item_top_selected=0x7f0200a6;
        public static final int insulation_list_item_top_selector=0x7f0200a7;
        public static final int insulation_list_item_top_unselected=0x7f0200a8;
        public static final int insulation_list_view_shape_bottom=0x7f0200a9;
        public static final int item_selected=0x7f0200aa;
        public static final int item_selector=0x7f0200ab;
        public static final int list_item_selected=0x7f0200ac;
        public static final int list_item_selector=0x7f0200ad;
        public static final int list_item_unselected=0x7f0200ae;
        public static final int low_voltage_2=0x7f0200af;
        public static final int marine_cable=0x7f0200b0;
        public static final int microphone_cable=0x7f0200b1;
        public static final int mining_cable_type_1=0x7f0200b2;
        public static final int mining_cable_type_3=0x7f0200b3;
        public static final int mining_screened_type_9_machine_cable=0x7f0200b4;
        public static final int products_button_selector=0x7f0200b5;
        public static final int pump=0x7f0200b6;
        public static final int pure_nickel_single_core_cables=0x7f0200b7;
        public static final int pvc_flex_red=0x7f0200b8;
        public static final int pvc_flexible_copper=0x7f0200b9;
        public static final int pvc_flexible_tinned=0x7f0200ba;
        public static final int rounded_edges=0x7f0200bb;
        public static final int rounded_edges_four_corners=0x7f0200bc;
        public static final int rounded_edges_full=0x7f0200bd;
        public static final int rubber_h07_rn_f=0x7f0200be;
        public static final int rubber_single_core_double=0x7f0200bf;
        public static final int selector=0x7f0200c0;
        public static final int shape_button_done_normal=0x7f0200c1;
        public static final int shape_button_done_pressed=0x7f0200c2;
        public static final int shape_button_general_normal=0x7f0200c3;
        public static final int shape_button_general_pressed=0x7f0200c4;
        public static final int silver_braid=0x7f0200c5;
        public static final int speaker_wire=0x7f0200c6;
        public static final int telephone_cable_twisted=0x7f0200c7;
        public static final int toggle_button_selector=0x7f0200c8;
        public static final int traffic_1_loop_detector=0x7f0200c9;
        public static final int traffic_detector_feeder=0x7f0200ca;
        public static final int voltage_drop_cable_bottom_selected=0x7f0200cb;
        public static final int voltage_drop_cable_bottom_selector=0x7f0200cc;
        public static final int voltage_drop_cable_bottom_unselected=0x7f0200cd;
        public static final int voltage_drop_cable_selected=0x7f0200ce;
        public static final int voltage_drop_cable_selector=0x7f0200cf;
        public static final int voltage_drop_cable_top_selected=0x7f0200d0;
        public static final int voltage_drop_cable_top_selector=0x7f0200d1;
        public static final int voltage_drop_cable_top_unselected=0x7f0200d2;
        public static final int voltage_drop_cable_unselected=0x7f0200d3;
    }
    public static final class id {
        public static final int ac_resistance_main_layout=0x7f05000a;
        public static final int ac_resistence_option_view=0x7f050015;
        public static final int backButton=0x7f050125;
        public static final int btnZoomOut=0x7f0500a0;
        public static final int btn_cable_layout=0x7f05005b;
        public static final int btn_calculations_results_done=0x7f050073;
        public static final int btn_ccc_select_cable_layout=0x7f0500a7;
        public static final int btn_close=0x7f050009;
        public static final int btn_contact_question=0x7f050057;
        public static final int btn_done=0x7f050043;
        public static final int btn_info_assortment=0x7f0500f1;
        public static final int btn_info_image=0x7f05000d;
        public static final int btn_info_image2=0x7f050128;
        public static final int btn_info_image3=0x7f05012a;
        public static final int btn_info_insulation=0x7f0500d1;
        public static final int btn_insulation=0x7f050119;
        public static final int btn_open_pdf=0x7f050055;
        public static final int btn_see_assortment=0x7f0500f9;
        public static final int btn_select_insulation=0x7f0500a5;
        public static final int btn_send_pdf=0x7f050056;
        public static final int cableType=0x7f050017;
        public static final int cableType2=0x7f05001a;
        public static final int cableTypeOptions=0x7f0500af;
        public static final int cableTypeTitle=0x7f0500ae;
        public static final int cable_type_linear=0x7f05000b;
        public static final int cable_type_spinner=0x7f05000e;
        public static final int cable_type_title=0x7f050005;
        public static final int cable_type_txt=0x7f050046;
        public static final int calculationOption=0x7f05010c;
        public static final int capacitanceOptionSelector=0x7f050079;
        public static final int comp_lay_toggleButton1=0x7f050031;
        public static final int comp_lay_toggleButton2=0x7f050032;
        public static final int conductor2_temperature=0x7f05003d;
        public static final int conductor_layout_component=0x7f05002f;
        public static final int conductor_layout_linear=0x7f050011;
        public static final int conductor_layout_spinner=0x7f050012;
        public static final int conductor_layout_title=0x7f050030;
        public static final int conductor_layout_txt=0x7f05004c;
        public static final int conductor_length=0x7f050127;
        public static final int conductor_material=0x7f05001f;
        public static final int conductor_material2=0x7f05002b;
        public static final int conductor_material2_title=0x7f05002a;
        public static final int conductor_material3=0x7f050025;
        public static final int conductor_material_linear=0x7f05000f;
        public static final int conductor_material_spinner=0x7f050010;
        public static final int conductor_material_title=0x7f05001e;
        public static final int conductor_material_title3=0x7f050024;
        public static final int conductor_material_txt=0x7f050049;
        public static final int conductor_size=0x7f050126;
        public static final int conductor_temp_linear=0x7f050013;
        public static final int conductor_temp_spinner=0x7f050014;
        public static final int conductor_temp_txt=0x7f05004f;
        public static final int conductor_temperature=0x7f050035;
        public static final int contacts_map=0x7f0500a2;
        public static final int core_linear=0x7f050102;
        public static final int core_type_spinner=0x7f050103;
        public static final int detail_container=0x7f0500ee;
        public static final int edTxtConductorDiameter=0x7f05007e;
        public static final int edTxtDiameterOverInsulation=0x7f050086;
        public static final int edTxtDielectricConstant=0x7f05007c;
        public static final int edTxtMidMidConductors=0x7f050081;
        public static final int edTxtOuterDiameter=0x7f050083;
        public static final int editNoStrand=0x7f050092;
        public static final int editStrandDiameter=0x7f050090;
        public static final int editTextArea=0x7f05011e;
        public static final int editTextDuration=0x7f05011d;
        public static final int editTextParam1=0x7f0500e5;
        public static final int editTextParam2=0x7f0500e6;
        public static final int editTextParam3=0x7f0500e7;
        public static final int editTextTemp=0x7f05011c;
        public static final int edit_current=0x7f050063;
        public static final int edit_diam=0x7f0500c5;
        public static final int edit_mid=0x7f0500c3;
        public static final int edit_voltage=0x7f050062;
        public static final int edt_cable_layout=0x7f050061;
        public static final int edtxtConductorDiameterImpedance=0x7f0500be;
        public static final int edtxtFirstImpedance=0x7f0500ba;
        public static final int edtxtSecondImpedance=0x7f0500bc;
        public static final int edtxtValueComponent=0x7f050115;
        public static final int edtxtcapacitance=0x7f0500b3;
        public static final int edtxtinductance=0x7f0500b7;
        public static final int et_cable_diameter=0x7f0500da;
        public static final int feedback=0x7f050137;
        public static final int firstArrow=0x7f0500b4;
        public static final int fragment_container=0x7f050074;
        public static final int go_to_bambach=0x7f050134;
        public static final int hybrid=0x7f050004;
        public static final int icCalculationSerialParallel=0x7f050116;
        public static final int ic_logo_bambach=0x7f050069;
        public static final int imageCapacitance=0x7f050087;
        public static final int imageDesc=0x7f050098;
        public static final int imageImpedance=0x7f0500bf;
        public static final int image_inductance=0x7f0500c6;
        public static final int image_inductance_2=0x7f0500c7;
        public static final int image_max_bending=0x7f0500dd;
        public static final int image_tab=0x7f050122;
        public static final int imgDopplerLogo=0x7f0500a1;
        public static final int inner_text=0x7f05000c;
        public static final int ins_title_container=0x7f0500cf;
        public static final int insulation_linear=0x7f050106;
        public static final int insulation_spinner=0x7f050107;
        public static final int itemIcon=0x7f050065;
        public static final int itemSubTitle=0x7f050068;
        public static final int itemTitle=0x7f050067;
        public static final int item_detail_divider=0x7f0500ff;
        public static final int item_divider=0x7f0500d4;
        public static final int item_layout=0x7f050066;
        public static final int item_txt=0x7f0500d5;
        public static final int iv_cable_layout_1=0x7f050058;
        public static final int iv_cable_layout_2=0x7f050059;
        public static final int iv_cc_no_of_cores=0x7f0500a3;
        public static final int iv_ccc_select_cable_layout=0x7f0500a8;
        public static final int iv_product_detail=0x7f0500f5;
        public static final int iv_tab_image=0x7f0500ac;
        public static final int layoutResult=0x7f050093;
        public static final int layout_conductor_size=0x7f05008d;
        public static final int layout_edit_text=0x7f05005e;
        public static final int layout_inductance_result=0x7f0500c8;
        public static final int layout_linear=0x7f050104;
        public static final int layout_max_beending_param=0x7f0500d9;
        public static final int layout_param=0x7f05011a;
        public static final int layout_result=0x7f05011f;
        public static final int layout_result_ohm=0x7f0500e8;
        public static final int layout_spinner=0x7f050105;
        public static final int layout_title_capacitance=0x7f050077;
        public static final int layout_toggl=0x7f05005c;
        public static final int lessComponents=0x7f05010f;
        public static final int linearLayout1=0x7f05012b;
        public static final int listComponents=0x7f050110;
        public static final int listDielectricConstants=0x7f050076;
        public static final int listSerialParallel=0x7f05010a;
        public static final int list_ac_resistance=0x7f050052;
        public static final int lv_calculation_results=0x7f050072;
        public static final int lv_destinations=0x7f050108;
        public static final int lv_generic=0x7f0500ad;
        public static final int lv_product_assortments=0x7f0500eb;
        public static final int lv_products_catalog=0x7f0500fb;
        public static final int lv_size_length=0x7f05012d;
        public static final int lv_text_heading=0x7f05006f;
        public static final int lv_voltage_drop=0x7f05012c;
        public static final int lytMarkerInfo=0x7f05009a;
        public static final int mapView=0x7f050099;
        public static final int moreComponents=0x7f05010e;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int pager_main_screen=0x7f0500d7;
        public static final int rate_app=0x7f050135;
        public static final int resultLayourSerialParallel=0x7f050111;
        public static final int satellite=0x7f050002;
        public static final int secondArrow=0x7f0500b8;
        public static final int section_one=0x7f050006;
        public static final int section_three=0x7f050008;
        public static final int section_two=0x7f050007;
        public static final int sp_ccc_cable_type=0x7f0500a6;
        public static final int sp_ccc_cable_type_result=0x7f0500aa;
        public static final int spinnerMaxBending=0x7f0500d8;
        public static final int spinner_param=0x7f0500df;
        public static final int spinner_phase=0x7f05005d;
        public static final int spinner_res_ond=0x7f0500de;
        public static final int spinner_short_circuit=0x7f050118;
        public static final int spinner_temp_component=0x7f050064;
        public static final int tableButtonGroup1=0x7f050016;
        public static final int tableButtonGroup2=0x7f05001d;
        public static final int tableButtonGroup3=0x7f050029;
        public static final int tableButtonGroup4=0x7f050033;
        public static final int tableButtonGroup5=0x7f05003b;
        public static final int tableButtonGroup6=0x7f05002e;
        public static final int tableButtonGroup7=0x7f050023;
        public static final int tableLayout1=0x7f050042;
        public static final int tableRow1=0x7f050044;
        public static final int tableRow2=0x7f050047;
        public static final int tableRow3=0x7f05007f;
        public static final int tableRow4=0x7f05004d;
        public static final int tableRow5=0x7f050084;
        public static final int tableRowCapacitance=0x7f0500b1;
        public static final int tableRowImpedance=0x7f0500b5;
        public static final int table_capacite=0x7f05007a;
        public static final int table_conductor_size=0x7f05008e;
        public static final int table_impedance=0x7f0500b0;
        public static final int table_parameter=0x7f0500e1;
        public static final int table_row_conductor_layout=0x7f05004a;
        public static final int tabsLayout=0x7f0500ab;
        public static final int tbl_assortments=0x7f0500ed;
        public static final int tbl_product_ratings=0x7f0500f8;
        public static final int tell_friend=0x7f050136;
        public static final int temp2_button1=0x7f05003e;
        public static final int temp2_button2=0x7f05003f;
        public static final int temp2_button3=0x7f050040;
        public static final int temp2_button4=0x7f050041;
        public static final int temp_button1=0x7f050036;
        public static final int temp_button2=0x7f050037;
        public static final int temp_button3=0x7f050038;
        public static final int temp_button4=0x7f050039;
        public static final int temp_button5=0x7f05003a;
        public static final int temperature2_title=0x7f05003c;
        public static final int temperature_title=0x7f050034;
        public static final int terms=0x7f050138;
        public static final int terrain=0x7f050003;
        public static final int text=0x7f05006e;
        public static final int textConductDiameter=0x7f050094;
        public static final int textConductDiameterResult=0x7f050095;
        public static final int textConductSize=0x7f050096;
        public static final int textConductSizeResult=0x7f050097;
        public static final int textEnterValues=0x7f0500e0;
        public static final int textNoStrand=0x7f050091;
        public static final int textResult=0x7f050121;
        public static final int textResultHelp=0x7f050120;
        public static final int textStrandDiameter=0x7f05008f;
        public static final int textView1=0x7f050045;
        public static final int textView2=0x7f050060;
        public static final int textView3=0x7f050048;
        public static final int textView5=0x7f05004b;
        public static final int textView6=0x7f05004e;
        public static final int textViewParam1=0x7f0500e2;
        public static final int textViewParam2=0x7f0500e3;
        public static final int textViewParam3=0x7f0500e4;
        public static final int textViewResult=0x7f0500e9;
        public static final int textViewResultValue=0x7f0500ea;
        public static final int text_coaxil_single_high=0x7f0500cd;
        public static final int text_conductor_diameter=0x7f0500c4;
        public static final int text_mid_to_mid=0x7f0500c2;
        public static final int text_resistence_left=0x7f050050;
        public static final int text_resistence_right=0x7f050051;
        public static final int text_result_coaxil=0x7f0500ce;
        public static final int text_result_twisted_high=0x7f0500cc;
        public static final int text_result_twisted_low=0x7f0500ca;
        public static final int text_tab=0x7f050123;
        public static final int text_temp=0x7f05011b;
        public static final int text_twisted_high=0x7f0500cb;
        public static final int text_twisted_low=0x7f0500c9;
        public static final int titleDialog=0x7f050075;
        public static final int title_capacitance=0x7f050078;
        public static final int toggleButton1=0x7f050018;
        public static final int toggleButton10=0x7f050027;
        public static final int toggleButton11=0x7f050028;
        public static final int toggleButton12=0x7f05002d;
        public static final int toggleButton2=0x7f050019;
        public static final int toggleButton3=0x7f05001b;
        public static final int toggleButton4=0x7f05001c;
        public static final int toggleButton5=0x7f050020;
        public static final int toggleButton6=0x7f050021;
        public static final int toggleButton7=0x7f050022;
        public static final int toggleButton8=0x7f05002c;
        public static final int toggleButton9=0x7f050026;
        public static final int tvAddress=0x7f05009c;
        public static final int tvEmail=0x7f05009f;
        public static final int tvFax=0x7f05009e;
        public static final int tvOffice=0x7f05009b;
        public static final int tvPhone=0x7f05009d;
        public static final int txtTittleSerialParalell=0x7f050109;
        public static final int txt_ac_left_value=0x7f050053;
        public static final int txt_ac_right_value=0x7f050054;
        public static final int txt_assortment_code=0x7f0500ec;
        public static final int txt_assortment_property=0x7f0500ef;
        public static final int txt_assortment_value=0x7f0500f0;
        public static final int txt_cable_layout=0x7f05005a;
        public static final int txt_calculation_result_1_value=0x7f05006a;
        public static final int txt_calculation_result_2_value=0x7f05006b;
        public static final int txt_calculation_result_3_value=0x7f05006c;
        public static final int txt_calculation_result_4_value=0x7f05006d;
        public static final int txt_calculation_results_header_1=0x7f050070;
        public static final int txt_calculation_results_header_2=0x7f050071;
        public static final int txt_calculation_results_header_3=0x7f050129;
        public static final int txt_ccc_ampere=0x7f05008c;
        public static final int txt_ccc_cable_type_result=0x7f05008a;
        public static final int txt_ccc_milimeter=0x7f05008b;
        public static final int txt_ccc_no_of_cores=0x7f0500a4;
        public static final int txt_ccc_select_cable_layout=0x7f0500a9;
        public static final int txt_insulation_desc=0x7f0500d3;
        public static final int txt_insulation_subtitle=0x7f0500d2;
        public static final int txt_insulation_title=0x7f0500d0;
        public static final int txt_layout=0x7f05005f;
        public static final int txt_list_header_title=0x7f0500d6;
        public static final int txt_list_prd_header_title=0x7f0500fc;
        public static final int txt_max_bending=0x7f0500db;
        public static final int txt_max_bending_result=0x7f0500dc;
        public static final int txt_product_detail_application=0x7f0500f6;
        public static final int txt_product_detail_sub_title=0x7f0500f4;
        public static final int txt_product_detail_title=0x7f0500f3;
        public static final int txt_product_title=0x7f0500fa;
        public static final int txt_rating_property=0x7f0500fd;
        public static final int txt_rating_value=0x7f0500fe;
        public static final int txt_ratings=0x7f0500f7;
        public static final int txt_reactance_left_value=0x7f050100;
        public static final int txt_reactance_right_value=0x7f050101;
        public static final int txt_vd_calculation_result_1_value=0x7f05012f;
        public static final int txt_vd_calculation_result_2_value=0x7f050130;
        public static final int txt_vd_calculation_result_3_value=0x7f050131;
        public static final int txt_vd_calculation_result_4_value=0x7f050132;
        public static final int txt_vd_calculation_result_5_value=0x7f050133;
        public static final int txtcapacitance=0x7f0500b2;
        public static final int txtinductance=0x7f0500b6;
        public static final int txtvCalculateName=0x7f050117;
        public static final int txtvCapacitanceResult=0x7f050089;
        public static final int txtvCapacitanceResultTitle=0x7f050088;
        public static final int txtvComponentName=0x7f050114;
        public static final int txtvComponentNumber=0x7f05010d;
        public static final int txtvConductorDiameter=0x7f05007d;
        public static final int txtvConductorDiameterImpedance=0x7f0500bd;
        public static final int txtvDiameterOverInsulation=0x7f050085;
        public static final int txtvDielectricConstant=0x7f05007b;
        public static final int txtvFirstImpedance=0x7f0500b9;
        public static final int txtvImpedanceResult=0x7f0500c1;
        public static final int txtvImpedanceResultTitle=0x7f0500c0;
        public static final int txtvMidMidConductors=0x7f050080;
        public static final int txtvOuterDiameter=0x7f050082;
        public static final int txtvResultSerialParallel=0x7f050113;
        public static final int txtvResultSerialParallelTitle=0x7f050112;
        public static final int txtvSecondImpedance=0x7f0500bb;
        public static final int txtvTermsAndConditions=0x7f050124;
        public static final int txtvTitle=0x7f05010b;
        public static final int view_container_detail=0x7f0500f2;
        public static final int voltage_drop_result_done=0x7f05012e;
    }
    public static final class layout {
        public static final int ac_resistance_info_dialog=0x7f030000;
        public static final int ac_resistance_spinner_layout=0x7f030001;
        public static final int ac_resitance_layout=0x7f030002;
        public static final int ac_resitence_dialog_list_fragment=0x7f030003;
        public static final int ac_result_list_item=0x7f030004;
        public static final int assortment_details_option_view=0x7f030005;
        public static final int cable_layout_selection_item=0x7f030006;
        public static final int cable_layout_selection_item_bottom=0x7f030007;
        public static final int cable_layout_selection_item_single=0x7f030008;
        public static final int cable_layout_selection_item_top=0x7f030009;
        public static final int calculate_voltage_drop_screen=0x7f03000a;
        public static final int calculation_item=0x7f03000b;
        public static final int calculation_list_layout=0x7f03000c;
        public static final int calculation_results_values_section=0x7f03000d;
        public static final int calculations_fragment=0x7f03000e;
        public static final int calculations_results_dialog_fragment=0x7f03000f;
        public static final int calculations_screen=0x7f030010;
        public static final int capacitance_dialog_fragment=0x7f030011;
        public static final int capacitance_layout=0x7f030012;
        public static final int ccc_cable_type_result_item=0x7f030013;
        public static final int ccc_result_list_item=0x7f030014;
        public static final int conductor_size_fragment=0x7f030015;
        public static final int contacts_fragment=0x7f030016;
        public static final int contacts_screen=0x7f030017;
        public static final int current_capacity_no_of_cores_spinner_item=0x7f030018;
        public static final int current_carrying_capacity_fragment=0x7f030019;
        public static final int custom_tab_gingerbread=0x7f03001a;
        public static final int generic_list_fragment_fragment=0x7f03001b;
        public static final int impedance_fragment_screen=0x7f03001c;
        public static final int inductance_fragment=0x7f03001d;
        public static final int insulation_list_item=0x7f03001e;
        public static final int item_list=0x7f03001f;
        public static final int list_header=0x7f030020;
        public static final int main_screen=0x7f030021;
        public static final int maximum_bending_radius_fragment=0x7f030022;
        public static final int ohm_law_fragment=0x7f030023;
        public static final int product_assortment_fragment=0x7f030024;
        public static final int product_assortment_item=0x7f030025;
        public static final int product_assortment_table_row=0x7f030026;
        public static final int product_detail_fragment=0x7f030027;
        public static final int product_details_option_view=0x7f030028;
        public static final int product_details_screen=0x7f030029;
        public static final int product_list_item=0x7f03002a;
        public static final int products_fragment=0x7f03002b;
        public static final int products_list_header=0x7f03002c;
        public static final int rating_item=0x7f03002d;
        public static final int reactance_result_list_item=0x7f03002e;
        public static final int reactance_screen=0x7f03002f;
        public static final int send_mail_to_destination_fragment=0x7f030030;
        public static final int serial_paralell_fragment=0x7f030031;
        public static final int serial_parallel_capacitance_fragment=0x7f030032;
        public static final int serial_parallel_components_list_items=0x7f030033;
        public static final int serial_parallel_list_items=0x7f030034;
        public static final int short_circuit_layout=0x7f030035;
        public static final int spinner_item_custom=0x7f030036;
        public static final int tab_content=0x7f030037;
        public static final int terms_and_condition_layout=0x7f030038;
        public static final int vd_cable_layout_selection_item=0x7f030039;
        public static final int vd_cable_layout_selection_item_bottom=0x7f03003a;
        public static final int vd_cable_layout_selection_item_top=0x7f03003b;
        public static final int voltage_drop_conductor_size_lenght=0x7f03003c;
        public static final int voltage_drop_item_layout=0x7f03003d;
        public static final int voltage_drop_result_fragment=0x7f03003e;
        public static final int voltage_drop_values_result=0x7f03003f;
    }
    public static final class menu {
        public static final int main_menu=0x7f0a0000;
    }
    public static final class string {
        public static final int Ohm_law=0x7f060039;
        /** Label for the AC Resistence tool 
         */
        public static final int ac_resistance=0x7f060032;
        /** Label for the Ampacity Short circuit conductor
 
         */
        public static final int ampacity_current_rating=0x7f060040;
        /** Label for the Amper unit 
         */
        public static final int amper=0x7f060021;
        public static final int app_name=0x7f060015;
        /** The label for armoured option 

         */
        public static final int armoured=0x7f060048;
        public static final int auth_client_needs_enabling_title=0x7f060010;
        /** Title used when an API client needs to be installed 
         */
        public static final int auth_client_needs_installation_title=0x7f060011;
        /** Title used when an API client needs to be updated 
         */
        public static final int auth_client_needs_update_title=0x7f060012;
        /** Generic notification message used by an API Client when the integrated version of the Google Play Service is not that expected by the client 

         */
        public static final int auth_client_play_services_err_notification_msg=0x7f060013;
        /** Generic text used when requesting authorization from an API client 
         */
        public static final int auth_client_requested_by_msg=0x7f060014;
        /** Title used when a bad version of the API client is used 
         */
        public static final int auth_client_using_bad_version_title=0x7f06000f;
        public static final int bambach_name=0x7f0600d4;
        /** Label for the Bambach page url 
         */
        public static final int bambach_page=0x7f06002a;
        /** The label for based on cable diameter 

         */
        public static final int based_on_cable_diameter=0x7f060041;
        public static final int brisbane=0x7f060102;
        /** Label for the Done button 
         */
        public static final int btn_done_txt=0x7f060066;
        /** Label for the Ok button 
         */
        public static final int btn_ok=0x7f0600a4;
        /** The title for the select a cable layout scree

         */
        public static final int cable_layout=0x7f0600c2;
        /** The lable for cable size 

         */
        public static final int cable_size=0x7f060046;
        /** The label for cable type 
         */
        public static final int cable_type=0x7f060047;
        /** Label for the Cable type option 

         */
        public static final int cable_type_impedance=0x7f060079;
        /** Info about the cable types 
         */
        public static final int cable_types_info_section_1=0x7f06006b;
        /** Info about the cable types 

         */
        public static final int cable_types_info_section_2=0x7f06006a;
        /** Info about the cable types 
         */
        public static final int cable_types_info_section_3=0x7f060069;
        public static final int calculate=0x7f060086;
        public static final int calculate_parameter=0x7f060084;
        public static final int calculations=0x7f060017;
        public static final int capacitance=0x7f060033;
        public static final int capacitance_help_1=0x7f060050;
        public static final int capacitance_help_2=0x7f060051;
        public static final int capacitance_impendance=0x7f06007c;
        public static final int ccc=0x7f0600b2;
        public static final int ccc_amperage=0x7f0600be;
        public static final int ccc_cable_milimeters=0x7f0600bd;
        public static final int ccc_conductor_size=0x7f0600c6;
        public static final int ccc_insulation=0x7f0600b3;
        public static final int characteristic_impedance=0x7f060034;
        public static final int check_it=0x7f0600ec;
        public static final int choose_calculator=0x7f060083;
        /** Button text to close the dialog 

         */
        public static final int clase_btn=0x7f06006c;
        public static final int coaxial_single_high=0x7f060077;
        /** Error message used for the enable Play Services button requesting the user enable the Google Play Services 
         */
        public static final int common_google_play_services_enable_button=0x7f060006;
        /** Text used on the dialog error box when it fails to enable Play Services 
         */
        public static final int common_google_play_services_enable_text=0x7f060005;
        /** Error message used when Google Play Services requires to be enabled and the apk is trying to perform a foreground resolution of it 
         */
        public static final int common_google_play_services_enable_title=0x7f060004;
        /** Error message used for the "Install Google Play Services" button 
         */
        public static final int common_google_play_services_install_button=0x7f060003;
        /** Error message used when the Google Play Services can be fixible on a phone 
         */
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        /** Error message used when the Google Play Services can be fixible on a tablet 
         */
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        /** Error message used when Google Play Services are missing and the apk is trying to perform a foreground resolution of it 
         */
        public static final int common_google_play_services_install_title=0x7f060000;
        /** Error message used when the installed version of Google Play Service in an unknown issue 
         */
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        /** Error message used when the installed version of Google Play Service is not supported 
         */
        public static final int common_google_play_services_unsupported_text=0x7f06000b;
        /** Text used on the dialog error box when the installed version of Google Play Service is not supported 
         */
        public static final int common_google_play_services_unsupported_title=0x7f06000a;
        /** Error message used when the installed version of Google Play Service is obsolete. 
         */
        public static final int common_google_play_services_update_button=0x7f06000c;
        /** Error message used when the installed version of Google Play Service is obsolete 
         */
        public static final int common_google_play_services_update_text=0x7f060008;
        /** Text used on the dialog error box when the installed version of Google Play Service is obsolete 
         */
        public static final int common_google_play_services_update_title=0x7f060007;
        /** Label for the SignInButton 
         */
        public static final int common_signin_button_text=0x7f06000d;
        /** Label for the long SignInButton 

         */
        public static final int common_signin_button_text_long=0x7f06000e;
        /** Label for the Action that makes the user be redirect to the cable layout screen 
         */
        public static final int comp_action=0x7f060065;
        /** Label for the Aluminium 
         */
        public static final int comp_aluminium=0x7f06005d;
        /** Label for the Copper 

         */
        public static final int comp_copper=0x7f06005b;
        /** Value used by calculation to check if it is a Flexible cords 
         */
        public static final int comp_flexible_cords=0x7f060058;
        public static final int comp_multi_core_layout=0x7f06005f;
        public static final int comp_multicore_circular=0x7f060059;
        public static final int comp_multicore_shaped=0x7f06005a;
        public static final int comp_single_core=0x7f060057;
        /** Value used by calculation to check if it is a Single core 
         */
        public static final int comp_single_core_layout=0x7f06005e;
        public static final int comp_tinned_copper=0x7f06005c;
        public static final int conductance=0x7f060088;
        /** Label for the Conductor area fromr diameter 
         */
        public static final int conductor_area_from_diameter=0x7f06003f;
        /** The label for the Conductor Diameter 

         */
        public static final int conductor_diameter=0x7f06002f;
        /** Label for the Conductor diameter title for capacitance cal 
         */
        public static final int conductor_diameter_capacitance=0x7f06004c;
        /** Label for the Conductor diemater for impedance 

         */
        public static final int conductor_diameter_impedance=0x7f06007e;
        public static final int conductor_diameter_inductance=0x7f060078;
        /** Label for the Conductor Length 
         */
        public static final int conductor_length=0x7f0600e6;
        /** Label for the Conductor material 
         */
        public static final int conductor_material=0x7f0600c4;
        /** Label for the Conductor Size 
         */
        public static final int conductor_size=0x7f060035;
        /** Label for the Conductor Size Total Area 
         */
        public static final int conductor_size_total_area=0x7f060030;
        public static final int conductor_temp=0x7f0600ea;
        /** Label for the Conductor area 
         */
        public static final int condutor_area=0x7f0600d1;
        /** Label for the  contact 
         */
        public static final int contact=0x7f060019;
        /** Label for the Contact Fax 

         */
        public static final int contact_fax=0x7f0600d6;
        /** Label for the Contact map url 

         */
        public static final int contact_maps_url=0x7f0600d7;
        /** Label for the Contact tel 
         */
        public static final int contact_tel=0x7f0600d5;
        /** Title for the current (Amp) section 

         */
        public static final int current=0x7f06008b;
        public static final int current_capacity=0x7f0600eb;
        /** Label for the Current Carrying Capacity 
         */
        public static final int current_carrying_capacity=0x7f060036;
        /** The label for the Current Charging Capacity info 
         */
        public static final int current_charging_capacity=0x7f0600c7;
        public static final int dialog_temp_title=0x7f0600cd;
        /** Label for the Diameter of Insulation 

         */
        public static final int diameter_insulation=0x7f06004f;
        /** Label for the Diameter of Insulation for impedance 
         */
        public static final int diameter_insulation_impedance=0x7f06007f;
        public static final int dielectric_constant=0x7f06004b;
        /** Label for the Dielectric constant impedance 
         */
        public static final int dielectric_constant_impedance=0x7f06007d;
        public static final int doppler_url=0x7f0600d8;
        /** Label for the Duration of cirq 

         */
        public static final int duration_of_cirq=0x7f0600d0;
        /** Text used by the calculation to shows the enter values dialog view 
         */
        public static final int enter_values=0x7f060085;
        public static final int error_go_market=0x7f06002c;
        /** Label for the Feedback 
         */
        public static final int feedback=0x7f060028;
        /** Label for the Frequency of measurement 
         */
        public static final int frequency_measurement=0x7f06001f;
        /** Label for the Frequency of measurement 

         */
        public static final int frequency_measurement_micro=0x7f060020;
        /** Label for the Go to Bambach 
         */
        public static final int go_to_bambach=0x7f060025;
        /** The label for the cable types help dialog view 

         */
        public static final int help_cable_type=0x7f060080;
        /** The label for the cable types help dialog view 

         */
        public static final int help_cable_type_1=0x7f060081;
        /** The label for the cable types help dialog view 
         */
        public static final int help_cable_type_2=0x7f060082;
        /** Label for the  hint 
         */
        public static final int hint=0x7f060073;
        /** Title for the Impedance 

         */
        public static final int impedance=0x7f06007a;
        /** Title for the inductance 
         */
        public static final int inductance=0x7f060037;
        /** Title for the Inductance impedance 

         */
        public static final int inductance_impendance=0x7f06007b;
        /** The label for the Initial conductor temperature 
         */
        public static final int initial_cond_temp=0x7f0600cb;
        /** The label for the select insulation screen 
         */
        public static final int insulation=0x7f0600b6;
        public static final int mail_body=0x7f06010a;
        /** The label for the email body 

         */
        public static final int mail_body_0=0x7f0600fd;
        /** The label for the email body 

         */
        public static final int mail_body_1=0x7f0600fe;
        /** The label for the email body 
         */
        public static final int mail_body_12=0x7f0600ff;
        /** The label for the email body 

         */
        public static final int mail_body_2=0x7f060100;
        /** The label for the email body 

         */
        public static final int mail_body_3=0x7f060101;
        /** Body of the email 

         */
        public static final int mail_body_hi=0x7f060109;
        /** Body of the email 
         */
        public static final int mail_body_thanks=0x7f06010b;
        /** The subject of the mail 

         */
        public static final int mail_sales_subject=0x7f060108;
        /** The subject of the mail 

         */
        public static final int mail_subject=0x7f0600fc;
        /** Title for the maximum bending radius 
         */
        public static final int max_bending=0x7f060038;
        /** Label for the Max bending radius Result 

         */
        public static final int max_bending_result=0x7f06004a;
        /** The label for the maximum conductor temperature 

         */
        public static final int max_conductor_temp=0x7f0600b5;
        /** The label for the Maximum current 

         */
        public static final int max_current=0x7f0600cf;
        /** The label for the Maximum final temperature 

         */
        public static final int max_final_temperature=0x7f0600ce;
        public static final int melbourne=0x7f060103;
        /** Label for the MicroFaradio unit 
         */
        public static final int micro_faradio=0x7f06001c;
        public static final int mid_mid_of_conductors=0x7f06004d;
        /** The label for mid to mid 

         */
        public static final int mid_to_mid=0x7f060074;
        /** Label for the Milimeters unit 
         */
        public static final int milimeters=0x7f06001a;
        /** Label for the Milimeters2 unit 
         */
        public static final int milimeters2=0x7f060024;
        public static final int newcastle=0x7f060104;
        /** Label that matches no data 

         */
        public static final int no_data=0x7f060031;
        /** Label that matches no description 
         */
        public static final int no_description=0x7f0600a5;
        /** Label for the No of strands 

         */
        public static final int no_of_strands=0x7f06002e;
        public static final int no_text=0x7f06006d;
        /** Label for the Ohm unit 
         */
        public static final int ohm=0x7f06001d;
        /** Label for the Ohm law 
         */
        public static final int ohm_law_and_conductance=0x7f060042;
        /** Label for the Operation Temperature 
         */
        public static final int operating_temp=0x7f0600f0;
        /** The label for the Operating temperature 

         */
        public static final int operating_temperature=0x7f0600ef;
        /** Title for the conductor outer diameter 
         */
        public static final int outer_diameter=0x7f06004e;
        public static final int phase=0x7f0600ee;
        /** The label for the phase 1 value 

         */
        public static final int phase_1=0x7f0600e7;
        /** The label for the phase 3 value 

         */
        public static final int phase_3=0x7f0600e8;
        /** Label for the PF of measurement 

         */
        public static final int picoFaradio_metro=0x7f06001b;
        /** Label for the power 
         */
        public static final int power=0x7f060087;
        public static final int product_assortment=0x7f06010d;
        public static final int product_details=0x7f06010c;
        public static final int products=0x7f060018;
        public static final int rate_app=0x7f060026;
        /** Label for the products ratings 

         */
        public static final int ratings=0x7f0600fa;
        /** The label for the reactance calculation 
         */
        public static final int reactance=0x7f06003a;
        /** The label for the All cable type option for reactance 
         */
        public static final int reactance_cable_type_all=0x7f060091;
        /** The label for the Flexible cable type option for reactance 

         */
        public static final int reactance_cable_type_flexible=0x7f060092;
        /** The label for the option for reactance 
         */
        public static final int reactance_cable_type_title=0x7f06008c;
        /** The label for the option for reactance 

         */
        public static final int reactance_cable_type_title_option=0x7f06009c;
        /** The label for the cable typer for reactance 

         */
        public static final int reactance_cables_type_title=0x7f06008d;
        /** The label for the Multi Core option for reactance 
         */
        public static final int reactance_core_multi_core=0x7f060094;
        public static final int reactance_core_single_core=0x7f060093;
        /** The label for the conductor core type for reactance 
         */
        public static final int reactance_core_title=0x7f06008e;
        /** The label for the conductor core type for reactance 
         */
        public static final int reactance_core_title_option=0x7f06009d;
        public static final int reactance_dialog_left_value=0x7f0600a3;
        /** The label for the right value for reactance 

         */
        public static final int reactance_dialog_right_value=0x7f0600a2;
        /** The label for the first section in the reactance info dialog box 
         */
        public static final int reactance_info_dialog_section_1=0x7f0600a0;
        /** The label for the second section in the reactance info dialog box 
         */
        public static final int reactance_info_dialog_section_2=0x7f0600a1;
        /** The label for the insulation type for reactance 

         */
        public static final int reactance_insulation=0x7f060090;
        /** The label for the insulation type for reactance 

         */
        public static final int reactance_insulation_elastomer=0x7f060099;
        /** The label for the insulation type for reactance 
         */
        public static final int reactance_insulation_option=0x7f06009f;
        /** The label for the insulation type for reactance 
         */
        public static final int reactance_insulation_pvc=0x7f06009a;
        /** The label for the insulation type for reactance 
         */
        public static final int reactance_insulation_xlpe=0x7f06009b;
        public static final int reactance_layout_conductors=0x7f060097;
        public static final int reactance_layout_flat=0x7f060096;
        /** The label for the conductor layout type for reactance 
         */
        public static final int reactance_layout_shaped=0x7f060098;
        /** The label for the conductor layout type for reactance 

         */
        public static final int reactance_layout_title=0x7f06008f;
        /** The label for the conductor layout type for reactance 

         */
        public static final int reactance_layout_title_option=0x7f06009e;
        public static final int reactance_layout_trefoil=0x7f060095;
        public static final int resistance=0x7f06008a;
        /** The label for the resistance capacitance inductance 
         */
        public static final int resistance_capacitance_inductance=0x7f060043;
        /** Title for the updated results section from the table

         */
        public static final int results_list=0x7f0600ca;
        public static final int see_assortment=0x7f0600fb;
        /** The label for the select cable layout 

         */
        public static final int select_cable_layout=0x7f0600b8;
        /** The label for the select cable type 
         */
        public static final int select_cable_type=0x7f0600b7;
        /** The label for the conductor material 

         */
        public static final int select_conductor_material=0x7f0600c5;
        /** The label for the select insulation 
         */
        public static final int select_insulation=0x7f0600b4;
        /** Label for the Select Option
         
         */
        public static final int select_option=0x7f06006e;
        /** Label for the Select Option
         
         */
        public static final int select_option_cable=0x7f06006f;
        /** Label for the Select Option
         
         */
        public static final int select_option_layout=0x7f060071;
        /** Label for the Select Option
         
         */
        public static final int select_option_material=0x7f060070;
        /** The  question for the phase on Short Circuit 
         */
        public static final int select_option_phase=0x7f0600e9;
        /** Label for the Select Option
         
         */
        public static final int select_option_temperature=0x7f060072;
        public static final int selected_cable_layout=0x7f0600c1;
        public static final int selected_cable_type=0x7f0600c0;
        /** The label for the conductor material
         */
        public static final int selected_conductor_material=0x7f0600c3;
        public static final int selected_insulation=0x7f0600bf;
        /** Label for the feedback email body 

         */
        public static final int send_feedback_body=0x7f0600f5;
        /** Label for the feedback email user 

         */
        public static final int send_feedback_mail=0x7f0600f3;
        /** Label for the feedback email subject 

         */
        public static final int send_feedback_subject=0x7f0600f4;
        /** The title of the send inquiry screen 

         */
        public static final int send_inquiry=0x7f060107;
        /** Title for the serial parallel (capacitors/inductance/resistors) 

         */
        public static final int serial_parallel=0x7f06003b;
        /** Label for the Serial parallel capacitors 
         */
        public static final int serial_parallel_capacitors=0x7f0600ac;
        /** Label for the Serial parallel capacitors total 
         */
        public static final int serial_parallel_capacitors_total=0x7f0600af;
        /** Label for the Serial parallel choose layout 

         */
        public static final int serial_parallel_choose_layout=0x7f0600a8;
        /** Title for the Serial Prallel Capacitor title 
         */
        public static final int serial_parallel_header=0x7f0600a7;
        /** Label for the Serial parallel inductors 
         */
        public static final int serial_parallel_inductors=0x7f0600ad;
        /** Label for the Serial parallel inductors total 
         */
        public static final int serial_parallel_inductors_total=0x7f0600b0;
        /** Label for the Serial Prallel number of capacitor 
         */
        public static final int serial_parallel_number_capacitors=0x7f0600a9;
        /** Label for the Serial prallel number of inductors 

         */
        public static final int serial_parallel_number_inductors=0x7f0600aa;
        /** Label for the Serial prallel number of resitors 
         */
        public static final int serial_parallel_number_resistors=0x7f0600ab;
        /** Label for the Serial parallel resistors 
         */
        public static final int serial_parallel_resistors=0x7f0600ae;
        /** Label for the Serial parallel resistors total

         */
        public static final int serial_parallel_resistors_total=0x7f0600b1;
        /** Title for the serial prallel (capacitor/inductance/resistors ) 

         */
        public static final int serial_parallel_title=0x7f0600a6;
        /** Title for the short circuit current rating 

         */
        public static final int short_circuit_current_rating=0x7f06003c;
        /** The label for the table of short insulation 

         */
        public static final int short_insulation=0x7f0600cc;
        public static final int siemens=0x7f060023;
        /** The label for the special insulation text 

         */
        public static final int special_insulation_text=0x7f0600c8;
        /** Label for the start screen
         
         */
        public static final int start=0x7f060016;
        /** The label of the Strand diameter 

         */
        public static final int strand_diameter=0x7f06002d;
        public static final int sydney=0x7f060105;
        /** The label for the cable type option 

         */
        public static final int tap_to_choose_cable_type=0x7f0600e2;
        public static final int tell_friend=0x7f060027;
        public static final int tell_friend_body=0x7f0600f7;
        /** Label for the Tell friend email subject 
         */
        public static final int tell_friend_subject=0x7f0600f6;
        /** Label for the temp 1 unu 
         */
        public static final int temp_1=0x7f060060;
        /** Label for the temp 2 unu 

         */
        public static final int temp_2=0x7f060061;
        /** Label for the temp 3 unu 

         */
        public static final int temp_3=0x7f060062;
        /** Label for the temp 4 unu 
         */
        public static final int temp_4=0x7f060063;
        /** Label for the temp 5 unu 
         */
        public static final int temp_5=0x7f060064;
        /** The label for the temp 6 unu 
         */
        public static final int temp_6=0x7f0600e5;
        /** Label for the Terms and condition 

         */
        public static final int terms=0x7f060029;
        public static final int terms_and_condition_body=0x7f0600f8;
        /** The label for terms and condition button 

         */
        public static final int terms_and_condition_button=0x7f0600f9;
        public static final int three_core_and_four_core_sheated=0x7f0600bc;
        public static final int three_single_core=0x7f0600ba;
        /** The label for the time and amps for short circuits 
         */
        public static final int time_and_amps_for_short_circuits=0x7f060044;
        public static final int title_ac_resistence_=0x7f060068;
        /** Title for the Cable type component 

         */
        public static final int title_comp_cable_type=0x7f060052;
        /** Title for the Cable type (single core, multi core) 
         */
        public static final int title_comp_cable_types=0x7f060053;
        /** Title for the Conductor layout (circular, shaped) 

         */
        public static final int title_comp_conductor_layout=0x7f060055;
        /** Title for the conductor material(copper,aluminium) 

         */
        public static final int title_comp_conductor_material=0x7f060054;
        /** Title for the conductor temerature (75,80,90) 
         */
        public static final int title_comp_conductor_temperature=0x7f060056;
        public static final int title_conductor_size=0x7f060067;
        public static final int twisted_high=0x7f060076;
        public static final int twisted_low=0x7f060075;
        public static final int two_core_sheated=0x7f0600bb;
        public static final int two_single_core=0x7f0600b9;
        /** The label for the conductor length 

         */
        public static final int txt_conductor_length=0x7f0600e1;
        public static final int txt_conductor_size=0x7f0600e0;
        public static final int txt_current=0x7f0600d9;
        public static final int txt_current_unit=0x7f0600db;
        public static final int txt_phase=0x7f0600dd;
        /** The label for the temp button 

         */
        public static final int txt_temp=0x7f0600de;
        public static final int txt_voltage=0x7f0600da;
        /** The label for the product voltage drop 

         */
        public static final int txt_voltage_drop=0x7f0600df;
        public static final int txt_voltage_unit=0x7f0600dc;
        public static final int unarmoured=0x7f060049;
        /** The label for the Unit of current

         */
        public static final int unit_current=0x7f0600e4;
        /** The label for the Unit of voltage

         */
        public static final int unit_volt=0x7f0600e3;
        public static final int uri_market=0x7f06002b;
        /** Values from table used by ccc 
         */
        public static final int values_from_table=0x7f06003e;
        /** The label for the cable data section 

         */
        public static final int values_selected=0x7f0600c9;
        /** Title for the Voltage section 

         */
        public static final int voltage=0x7f060089;
        /** The label for the Voltage drop 
         */
        public static final int voltage_drop=0x7f06003d;
        public static final int voltage_drop_cond_size_length=0x7f060045;
        public static final int voltage_drop_msge_help=0x7f0600ed;
        public static final int voltage_drop_warning=0x7f0600f1;
        public static final int voltage_drop_warning_text=0x7f0600f2;
        public static final int volts=0x7f060022;
        public static final int warning_msge=0x7f0600d3;
        public static final int warning_title=0x7f0600d2;
        /** Label for the Watts unit 
         */
        public static final int watts=0x7f06001e;
        public static final int western_australia=0x7f060106;
    }
    public static final class style {
        /** Base application theme, dependent on API level.
         */
        public static final int AppBaseTheme=0x7f080000;
        /** Base theme for activities, dependent on API level.
         */
        public static final int AppTheme=0x7f080001;
        /** style for the ViewPager style title
         */
        public static final int TitleText=0x7f080002;
        /** style for the ViewPager style title with no margins

         */
        public static final int TitleTextNoMargin=0x7f080003;
        /** styles for spinner on edit filed in app
         */
        public static final int Spinner=0x7f080004;
        /** styles for spinner on edit filed in app with no margin
         */
        public static final int SpinnerNoMargin=0x7f080005;
        public static final int EditText=0x7f080006;
        public static final int RegularText=0x7f080007;
        public static final int ResultText=0x7f080008;
        public static final int ResultNumber=0x7f080009;
        public static final int ToggleButton=0x7f08000a;
        public static final int ComponentTitle=0x7f08000b;
        public static final int TextSectionDialog=0x7f08000c;
        /**

            LAYOUTS FOR Calculations results dialog
        
         */
        public static final int CalculationResultsTableRow=0x7f08000d;
        public static final int CalculationResultsTableRowVoltageDrop=0x7f08000e;
        public static final int CalculationResultsTextView=0x7f08000f;
        public static final int CalculationResultsTextViewVoltageDrop=0x7f080010;
        public static final int CalculationResultsTextViewHeading=0x7f080011;
        public static final int CalculationResultsTextViewHeadingVoltageDrop=0x7f080012;
        public static final int CalculationResultsTextViewValue=0x7f080013;
        public static final int CalculationResultsTextViewValueVoltageDrop=0x7f080014;
        public static final int CalculationResultsTitle=0x7f080015;
        public static final int CalculationResultsTitleMargin=0x7f080016;
        public static final int CalculationResultsTitleMarginVoltageDrop=0x7f080017;
        public static final int CalculationResultsListHeader=0x7f080018;
        public static final int CalculationResultsButton=0x7f080019;
        public static final int CalculationResultsListItem=0x7f08001a;
        public static final int CalculationResultsListItemSmall=0x7f08001b;
        /**

            LAYOUTS FOR General Button
        
         */
        public static final int GeneralButton=0x7f08001c;
        public static final int GeneralButtonMedium=0x7f08001d;
        public static final int GeneralButtonMediumCCC=0x7f08001e;
        public static final int CableLayoutSelectionImage=0x7f08001f;
        public static final int CalculationResultsListItemWithoutBackground=0x7f080020;
        public static final int CalculationResultsListItemWithoutBackgroundSmall=0x7f080021;
        /**

            LAYOUTS FOR PRODUCTS CATALOG
        
         */
        public static final int ProductsCatalogHeader=0x7f080022;
        public static final int ProductsCatalogHeader_Medium=0x7f080023;
        public static final int ProductsCatalogHeader_Large=0x7f080024;
    }
    public static final class styleable {
        /** Attributes that can be used with a Map.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.cyvatix.wirewizard:cameraBearing}</code></td><td>camera bearing used to rotate the map.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.cyvatix.wirewizard:cameraTargetLat}</code></td><td>camera target latitude.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.cyvatix.wirewizard:cameraTargetLng}</code></td><td>camera target longitude.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.cyvatix.wirewizard:cameraTilt}</code></td><td>camera tilt angle.</td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.cyvatix.wirewizard:cameraZoom}</code></td><td>camera zoom level.</td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.cyvatix.wirewizard:mapType}</code></td><td>the map type, like normal, hybrid, satellite, or terrain.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.cyvatix.wirewizard:uiCompass}</code></td><td>enables/disables the compass.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.cyvatix.wirewizard:uiRotateGestures}</code></td><td>enables/disables the rotate gestures.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.cyvatix.wirewizard:uiScrollGestures}</code></td><td>enables/disables the scroll gestures (i.e.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.cyvatix.wirewizard:uiTiltGestures}</code></td><td>enables/disables tilt gestures.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.cyvatix.wirewizard:uiZoomControls}</code></td><td>enables/disables the zoom controls.</td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.cyvatix.wirewizard:uiZoomGestures}</code></td><td>enables/disables zoom gestures.</td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.cyvatix.wirewizard:useViewLifecycle}</code></td><td>indicates if the fragment's state should be preserved across fragment's views destruction/creation.</td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.cyvatix.wirewizard:zOrderOnTop}</code></td><td>tells us if we need to set this fragment over other views.</td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#cameraBearing}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a float number.
          @attr name com.cyvatix.wirewizard:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#cameraTargetLat}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a float number.
          @attr name com.cyvatix.wirewizard:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#cameraTargetLng}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a float number.
          @attr name com.cyvatix.wirewizard:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#cameraTilt}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a float number.
          @attr name com.cyvatix.wirewizard:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#cameraZoom}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a float number.
          @attr name com.cyvatix.wirewizard:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#mapType}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td></td></tr>
          <tr><td><code>normal</code></td><td>1</td><td></td></tr>
          <tr><td><code>satellite</code></td><td>2</td><td></td></tr>
          <tr><td><code>terrain</code></td><td>3</td><td></td></tr>
          <tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
          </table>
          @attr name com.cyvatix.wirewizard:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiCompass}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiRotateGestures}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiScrollGestures}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiTiltGestures}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiZoomControls}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#uiZoomGestures}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#useViewLifecycle}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#zOrderOnTop}</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This should be a boolean value, either "true" or "false".
          @attr name com.cyvatix.wirewizard:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        /** Attributes that can be used with a TableGroup.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TableGroup_component com.cyvatix.wirewizard:component}</code></td><td></td></tr>
           <tr><td><code>{@link #TableGroup_row com.cyvatix.wirewizard:row}</code></td><td></td></tr>
           <tr><td><code>{@link #TableGroup_title com.cyvatix.wirewizard:title}</code></td><td></td></tr>
           </table>
           @see #TableGroup_component
           @see #TableGroup_row
           @see #TableGroup_title
         */
        public static final int[] TableGroup = {
            0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#component}</code>
          attribute's value can be found in the {@link #TableGroup} array.

          @attr name com.cyvatix.wirewizard:component
        */
        public static final int TableGroup_component = 1;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#row}</code>
          attribute's value can be found in the {@link #TableGroup} array.

          @attr name com.cyvatix.wirewizard:row
        */
        public static final int TableGroup_row = 2;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#title}</code>
          attribute's value can be found in the {@link #TableGroup} array.

          @attr name com.cyvatix.wirewizard:title
        */
        public static final int TableGroup_title = 0;
        /** Attributes that can be used with a ToggleButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ToggleButton_name com.cyvatix.wirewizard:name}</code></td><td></td></tr>
           <tr><td><code>{@link #ToggleButton_parent com.cyvatix.wirewizard:parent}</code></td><td></td></tr>
           <tr><td><code>{@link #ToggleButton_target com.cyvatix.wirewizard:target}</code></td><td></td></tr>
           </table>
           @see #ToggleButton_name
           @see #ToggleButton_parent
           @see #ToggleButton_target
         */
        public static final int[] ToggleButton = {
            0x7f010011, 0x7f010012, 0x7f010013
        };
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#name}</code>
          attribute's value can be found in the {@link #ToggleButton} array.

          @attr name com.cyvatix.wirewizard:name
        */
        public static final int ToggleButton_name = 2;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#parent}</code>
          attribute's value can be found in the {@link #ToggleButton} array.

          @attr name com.cyvatix.wirewizard:parent
        */
        public static final int ToggleButton_parent = 1;
        /**
          <p>This symbol is the offset where the 
          <code>{@link com.cyvatix.wirewizard.R.attr#target}</code>
          attribute's value can be found in the {@link #ToggleButton} array.

          @attr name com.cyvatix.wirewizard:target
        */
        public static final int ToggleButton_target = 0;
    }
}
