package de.galsator.endiosone.oneWidgetBankData2;

public final class R {
  private R() {}

  public static final class drawable {
    public static int background_bank_data_rounded=0x7f08007c;
    public static int chevron_right=0x7f0800ae;
    public static int css_bank_data_ic_options=0x7f0800c6;
    public static int css_bank_ic_check=0x7f0800c7;
    public static int css_profile_ic_error=0x7f0800f6;
    public static int district=0x7f080108;
    public static int electricity=0x7f08010b;
    public static int gas=0x7f080161;
    public static int horizontal_divider_two_grid_units=0x7f080166;
    public static int ic_address_info=0x7f080169;
    public static int ic_arrow_back=0x7f08016f;
    public static int ic_checkmark=0x7f08018f;
    public static int ic_contract_info=0x7f0801a1;
    public static int ic_eletricity=0x7f0801ca;
    public static int ic_garden_water=0x7f0801db;
    public static int ic_help=0x7f0801df;
    public static int ic_iban_card=0x7f0801e2;
    public static int ic_iban_edit=0x7f0801e3;
    public static int ic_iban_info=0x7f0801e4;
    public static int ic_iban_valid=0x7f0801e5;
    public static int ic_iban_wrong=0x7f0801e6;
    public static int ic_internet_connection_failed=0x7f080205;
    public static int ic_rain_water=0x7f08024f;
    public static int ic_view_switch_state=0x7f08027a;
    public static int ic_waste_water=0x7f08027c;
    public static int one_widget_content_list_black=0x7f0802fe;
    public static int other=0x7f0803a6;
    public static int vertical_divider_two_grid_units=0x7f0803c5;
    public static int water=0x7f0803ce;

    private drawable() {}
  }

  public static final class id {
    public static int account_holder_details_title=0x7f0a0034;
    public static int actionDirectDebit=0x7f0a0038;
    public static int actionDirectDebitToFinalIban=0x7f0a0039;
    public static int actionEditIban=0x7f0a003c;
    public static int actionEditIbanToUpdatedIban=0x7f0a003d;
    public static int actionExplanationToEditIban=0x7f0a003e;
    public static int actionGetContract=0x7f0a003f;
    public static int actionGetContracts=0x7f0a0040;
    public static int actionGetExplanation=0x7f0a0041;
    public static int actionIbanUpdateFailedToGroupList=0x7f0a0042;
    public static int actionIbanUpdatedToGroupList=0x7f0a0043;
    public static int actionIbanUpdatingToIbanFailed=0x7f0a0044;
    public static int actionIbanUpdatingToUpdated=0x7f0a0045;
    public static int activity_bank_data_main_progress=0x7f0a009e;
    public static int activity_main_nav_host_fragment=0x7f0a00ad;
    public static int activity_main_toolbar=0x7f0a00ae;
    public static int addendumTextView=0x7f0a00cd;
    public static int addendumTitleTextView=0x7f0a00ce;
    public static int confirmButton=0x7f0a0209;
    public static int containerContractsLinearLayout=0x7f0a0229;
    public static int containerLinearLayout=0x7f0a022b;
    public static int contentMedia=0x7f0a022d;
    public static int contractsContextSwitch=0x7f0a0242;
    public static int contractsLabelsTextView=0x7f0a0243;
    public static int contractsTotalTextView=0x7f0a0248;
    public static int css_bank_data_fragment_edit_iban_updating_progress_bar=0x7f0a025e;
    public static int css_bank_data_template_edittext=0x7f0a025f;
    public static int css_bank_data_template_inputlayout=0x7f0a0260;
    public static int css_meter_main_nav_graph=0x7f0a0280;
    public static int customerNumberTextView=0x7f0a02ac;
    public static int directDebitButton=0x7f0a02fa;
    public static int directDebitDeclarationTextView=0x7f0a02fb;
    public static int directDebitFragment=0x7f0a02fc;
    public static int directDebitSwitchComponent=0x7f0a02fd;
    public static int directDebitSwitchLayout=0x7f0a02fe;
    public static int directDebitSwitchLayoutIcon=0x7f0a02ff;
    public static int directDebitSwitchLayoutText=0x7f0a0300;
    public static int editIbanFragment=0x7f0a032f;
    public static int editIbanToFinalIban=0x7f0a0330;
    public static int errorFragment=0x7f0a034d;
    public static int failedContextSwitch=0x7f0a0391;
    public static int firstLineOneItemInfoRowView=0x7f0a03ad;
    public static int fragment_css_bank_data_iban_failed_button=0x7f0a0475;
    public static int fragment_css_bank_data_iban_failed_image=0x7f0a0476;
    public static int fragment_css_bank_data_iban_failed_title=0x7f0a0477;
    public static int fragment_css_bank_data_iban_updated_button=0x7f0a0478;
    public static int fragment_css_bank_data_iban_updated_image=0x7f0a0479;
    public static int fragment_css_bank_data_iban_updated_title=0x7f0a047a;
    public static int fragment_css_bank_data_info_centered_button=0x7f0a047b;
    public static int fragment_css_bank_data_info_centered_image=0x7f0a047c;
    public static int fragment_css_bank_data_info_centered_title=0x7f0a047d;
    public static int fragment_css_bank_data_no_group_image=0x7f0a047e;
    public static int fragment_css_meter_iban_failed_description=0x7f0a04aa;
    public static int fragment_css_meter_iban_updated_description=0x7f0a04ab;
    public static int fragment_css_meter_info_centered_description=0x7f0a04b5;
    public static int getContracts=0x7f0a05c0;
    public static int getExplanationFragment=0x7f0a05c6;
    public static int getGroupsFragment=0x7f0a05c7;
    public static int groupLabelTextView=0x7f0a05d8;
    public static int groupNameTextView=0x7f0a05d9;
    public static int groupsContextSwitch=0x7f0a05dd;
    public static int ibanFailedFragment=0x7f0a060e;
    public static int ibanUpdatedFragment=0x7f0a060f;
    public static int ibanUpdatingFragment=0x7f0a0610;
    public static int iban_button=0x7f0a0611;
    public static int mainContainer=0x7f0a0751;
    public static int main_container_constraint_layout=0x7f0a0754;
    public static int menuFragment=0x7f0a0798;
    public static int nav_graph_bank_data_main_empty=0x7f0a080b;
    public static int progressBar=0x7f0a0a5d;
    public static int recycler=0x7f0a0a92;
    public static int recyclerViewContracts=0x7f0a0a94;
    public static int recyclerViewGroups=0x7f0a0a97;
    public static int scrollViewContent=0x7f0a0ae3;
    public static int secondLineOneItemInfoRowView=0x7f0a0afb;
    public static int termsTextView=0x7f0a0c26;
    public static int titleContractsTextView=0x7f0a0c7c;
    public static int titleDirectDebitTextView=0x7f0a0c7d;
    public static int titleIbanEditTextView=0x7f0a0c7f;
    public static int titleSectionTextView=0x7f0a0c80;
    public static int titleTextView=0x7f0a0c82;
    public static int usePaybackAccountSwitchComponent=0x7f0a0d22;
    public static int usePaybackAccountSwitchLayout=0x7f0a0d23;
    public static int usePaybackAccountSwitchLayoutText=0x7f0a0d24;
    public static int view_bank_data_address_parent_layout=0x7f0a0d68;
    public static int view_bank_data_city_edit_input_layout=0x7f0a0d69;
    public static int view_bank_data_city_edit_input_text=0x7f0a0d6a;
    public static int view_bank_data_first_name_edit_input_layout=0x7f0a0d6b;
    public static int view_bank_data_first_name_edit_input_text=0x7f0a0d6c;
    public static int view_bank_data_house_number_edit_input_layout=0x7f0a0d6d;
    public static int view_bank_data_house_number_edit_input_text=0x7f0a0d6e;
    public static int view_bank_data_iban_edit_account_holder_container=0x7f0a0d6f;
    public static int view_bank_data_iban_edit_input_layout=0x7f0a0d70;
    public static int view_bank_data_iban_edit_input_text=0x7f0a0d71;
    public static int view_bank_data_iban_edit_validation_message=0x7f0a0d72;
    public static int view_bank_data_last_name_edit_input_layout=0x7f0a0d73;
    public static int view_bank_data_last_name_edit_input_text=0x7f0a0d74;
    public static int view_bank_data_menu_list_title=0x7f0a0d75;
    public static int view_bank_data_postal_code_edit_input_layout=0x7f0a0d76;
    public static int view_bank_data_postal_code_edit_input_text=0x7f0a0d77;
    public static int view_bank_data_street_edit_input_layout=0x7f0a0d78;
    public static int view_bank_data_street_edit_input_text=0x7f0a0d79;
    public static int view_summary_image_edit=0x7f0a0dbc;

    private id() {}
  }

  public static final class integer {
    public static int sublinetext_max_lines=0x7f0b003e;

    private integer() {}
  }

  public static final class layout {
    public static int css_bank_data_activity_main=0x7f0d0060;
    public static int css_bank_data_fragment_direct_debit=0x7f0d0061;
    public static int css_bank_data_fragment_edit_iban=0x7f0d0062;
    public static int css_bank_data_fragment_edit_iban_failed=0x7f0d0063;
    public static int css_bank_data_fragment_edit_iban_updated=0x7f0d0064;
    public static int css_bank_data_fragment_edit_iban_updating=0x7f0d0065;
    public static int css_bank_data_fragment_explanation=0x7f0d0066;
    public static int css_bank_data_fragment_get_contracts=0x7f0d0067;
    public static int css_bank_data_fragment_get_groups=0x7f0d0068;
    public static int css_bank_data_fragment_groups_error=0x7f0d0069;
    public static int css_bank_data_fragment_menu=0x7f0d006a;
    public static int css_bank_data_template_edittext=0x7f0d006b;
    public static int css_bank_data_view_contract_list_item=0x7f0d006c;
    public static int css_bank_data_view_group_list_item=0x7f0d006d;
    public static int css_bank_data_view_image_button=0x7f0d006e;

    private layout() {}
  }

  public static final class menu {
    public static int css_bank_data_menu=0x7f0e0000;

    private menu() {}
  }

  public static final class navigation {
    public static int bank_data_main_nav_graph=0x7f100004;
    public static int bank_data_nav_graph_no_group=0x7f100005;

    private navigation() {}
  }

  public static final class plurals {
    public static int css_bank_data_map_invoices_count_text=0x7f110000;
    public static int css_bank_data_map_invoices_text=0x7f110001;

    private plurals() {}
  }

  public static final class string {
    public static int css_bank_data_address=0x7f130114;
    public static int css_bank_data_bank_data_change_impossible=0x7f130115;
    public static int css_bank_data_bank_name=0x7f130116;
    public static int css_bank_data_change_not_possible=0x7f130117;
    public static int css_bank_data_content_icon_image_view=0x7f130118;
    public static int css_bank_data_customer_number=0x7f130119;
    public static int css_bank_data_customer_number_and_label=0x7f13011a;
    public static int css_bank_data_edit_account_holder_hint_city=0x7f13011b;
    public static int css_bank_data_edit_account_holder_hint_first_name=0x7f13011c;
    public static int css_bank_data_edit_account_holder_hint_house_number=0x7f13011d;
    public static int css_bank_data_edit_account_holder_hint_last_name=0x7f13011e;
    public static int css_bank_data_edit_account_holder_hint_postal_code=0x7f13011f;
    public static int css_bank_data_edit_account_holder_hint_street=0x7f130120;
    public static int css_bank_data_edit_account_holder_title=0x7f130121;
    public static int css_bank_data_edit_iban=0x7f130122;
    public static int css_bank_data_error_url_redirect=0x7f130123;
    public static int css_bank_data_groups_title=0x7f130124;
    public static int css_bank_data_help=0x7f130125;
    public static int css_bank_data_hint_edit_iban=0x7f130126;
    public static int css_bank_data_iban=0x7f130127;
    public static int css_bank_data_iban_invalid=0x7f130128;
    public static int css_bank_data_iban_valid=0x7f130129;
    public static int css_bank_data_menu=0x7f13012a;
    public static int css_bank_data_payback=0x7f13012b;
    public static int css_bank_data_payment=0x7f13012c;
    public static int css_bank_data_terms_title=0x7f13012d;
    public static int one_widget_bank_data_help=0x7f1303e4;

    private string() {}
  }

  public static final class style {
    public static int account_holder_style_text_input_edit_text=0x7f140476;
    public static int account_holder_style_text_input_layout=0x7f140477;

    private style() {}
  }
}
