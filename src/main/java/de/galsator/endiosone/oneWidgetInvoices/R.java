package de.galsator.endiosone.oneWidgetInvoices;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int invoices_ic_arrow_forward = 0x7f080289;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_overviewFragment_to_listFragment = 0x7f0a0077;
        public static int activity_invoices_main_progress_bar = 0x7f0a00a7;
        public static int activity_invoices_main_toolbar = 0x7f0a00a8;
        public static int flProgress = 0x7f0a03b9;
        public static int fragment_contracts_overview_no_data = 0x7f0a0474;
        public static int fragment_invoices_list_recycler_view = 0x7f0a0523;
        public static int fragment_invoices_no_contract_button = 0x7f0a0526;
        public static int fragment_invoices_no_contract_description = 0x7f0a0527;
        public static int fragment_invoices_no_contract_image = 0x7f0a0528;
        public static int fragment_invoices_no_contract_subtitle = 0x7f0a0529;
        public static int fragment_invoices_no_contract_title = 0x7f0a052a;
        public static int fragment_invoices_overview_address = 0x7f0a052b;
        public static int fragment_invoices_overview_last_invoice_date = 0x7f0a052c;
        public static int fragment_invoices_overview_last_invoice_title = 0x7f0a052d;
        public static int fragment_invoices_overview_list_button = 0x7f0a052e;
        public static int fragment_invoices_overview_scroll_view = 0x7f0a052f;
        public static int fragment_invoices_overview_title = 0x7f0a0530;
        public static int fragment_invoices_overview_view_pager = 0x7f0a0531;
        public static int invoices_gallery_item_background = 0x7f0a066b;
        public static int invoices_gallery_item_pdf_view = 0x7f0a066c;
        public static int invoices_gallery_item_title = 0x7f0a066d;
        public static int item_invoices_list_date = 0x7f0a0698;
        public static int item_invoices_list_image_view = 0x7f0a0699;
        public static int item_invoices_list_progress_bar = 0x7f0a069a;
        public static int item_invoices_list_title = 0x7f0a069b;
        public static int item_invoices_overview_pdf_preview = 0x7f0a069c;
        public static int item_invoices_overview_progress_bar = 0x7f0a069d;
        public static int item_overview_container = 0x7f0a06a3;
        public static int listFragment = 0x7f0a072c;
        public static int nav_customer_data = 0x7f0a0807;
        public static int nav_graph_contracts_no_contract = 0x7f0a080d;
        public static int nav_graph_messages_main = 0x7f0a0812;
        public static int nav_help = 0x7f0a0817;
        public static int nav_host_fragment = 0x7f0a0818;
        public static int nav_my_consumption = 0x7f0a081c;
        public static int nav_my_customer_data = 0x7f0a081d;
        public static int noContractFragment = 0x7f0a085e;
        public static int overviewFragment = 0x7f0a09f9;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_invoices_main = 0x7f0d002d;
        public static int fragment_invoices_list = 0x7f0d010f;
        public static int fragment_invoices_no_contract = 0x7f0d0112;
        public static int fragment_invoices_overview = 0x7f0d0113;
        public static int item_invoices_gallery = 0x7f0d0177;
        public static int item_invoices_list = 0x7f0d0178;
        public static int item_invoices_overview = 0x7f0d0179;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_invoices = 0x7f0e0014;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_graph_invoices_main = 0x7f10001b;
        public static int nav_graph_invoices_no_contract = 0x7f10001c;

        private navigation() {
        }
    }

    public static final class string {
        public static int invoice_type_final = 0x7f1302e9;
        public static int invoice_type_interim = 0x7f1302ea;
        public static int invoice_type_other = 0x7f1302eb;
        public static int invoices_address_format = 0x7f1302f9;
        public static int invoices_button_show_all = 0x7f1302fb;
        public static int invoices_date_format = 0x7f1302fc;
        public static int invoices_gallery_default_title = 0x7f1302fd;
        public static int invoices_menu_customer_data = 0x7f1302fe;
        public static int invoices_menu_help = 0x7f1302ff;
        public static int invoices_menu_my_consumption = 0x7f130300;
        public static int invoices_menu_my_customer_data = 0x7f130301;
        public static int invoices_no_items = 0x7f130302;
        public static int one_widget_invoices_help = 0x7f1304ea;

        private string() {
        }
    }
}
