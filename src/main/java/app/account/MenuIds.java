/*
 * Declares only named public int constants, with no methods or mutable state, for other classes to
 * read by name.
 */
package app.account;

public final class MenuIds {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it; a
     * changed value only reaches those classes once they are recompiled.
     */
    public static final int activity_account_home = 2131623936;
    public static final int activity_home_menu = 2131623937;
    public static final int crop_image_menu = 2131623939;
    public static final int example_menu = 2131623940;
    public static final int example_menu2 = 2131623941;
    public static final int explore_tab_menu = 2131623942;
    public static final int freshchat_article_detail_list = 2131623943;
    public static final int freshchat_articles_list = 2131623944;
    public static final int freshchat_categories_list = 2131623945;
    public static final int freshchat_conversation_detail = 2131623946;
    public static final int freshchat_faq = 2131623947;
    public static final int menu_refer_and_earn = 2131623951;
    public static final int only_cart_menu = 2131623952;
}
