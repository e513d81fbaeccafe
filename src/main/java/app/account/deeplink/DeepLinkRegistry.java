/*
 * Resolves an incoming URI string to the activity class that handles it. routes is one shared,
 * read-only list of 57 DeepLinkEntry values, each pairing a URI template with Type.CLASS, an
 * activity class and a null last argument, and parseUri is the Parser method that walks it. The
 * walk is linear and ordered: parseUri hands the string to each entry's matches in list order and
 * returns the first entry that accepts it, or null after all 57 decline. Nothing is cached, so
 * every call repeats the scan.
 */
package app.account.deeplink;

import com.symelor.account.editprofile.view.EditProfileActivity;
import com.symelor.account.faqCategory.view.FaqCategoryActivity;
import com.symelor.account.faqQuestions.view.FaqQuestionActivity;
import com.symelor.account.favourites.view.FavouriteHomeActivity;
import com.symelor.account.home.view.AccountHomeActivity;
import com.symelor.account.languagepreference.view.ChangeLanguageActivity;
import com.symelor.account.referAndEarn.view.ReferAndEarnHomeActivity;
import com.symelor.account.support.view.SupportActivity;
import com.symelor.homedelivery.chatSupport.view.ChatSupportActivity;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry.Type;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkRegistry implements Parser {

  // Deep-link URI templates and the activities they open.
  public static final List<DeepLinkEntry> routes =
      Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("http://shopfront.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("http://shopfront.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("http://shopfront.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("http://shopfront.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("http://shopfront.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("http://shopfront.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("http://retailer.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("http://retailer.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("http://retailer.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("http://retailer.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("http://retailer.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("http://retailer.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("https://shopfront.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("https://retailer.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("https://retailer.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("https://retailer.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("https://retailer.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("https://retailer.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("https://retailer.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("symelor://santa/account/change-lang", Type.CLASS, ChangeLanguageActivity.class, null),new DeepLinkEntry("symelor://santa/account/edit", Type.CLASS, EditProfileActivity.class, null),new DeepLinkEntry("symelor://santa/account/faqs-category", Type.CLASS, FaqCategoryActivity.class, null),new DeepLinkEntry("symelor://santa/account/faqs-questions", Type.CLASS, FaqQuestionActivity.class, null),new DeepLinkEntry("symelor://santa/account/refer-earn", Type.CLASS, ReferAndEarnHomeActivity.class, null),new DeepLinkEntry("symelor://santa/account/support", Type.CLASS, SupportActivity.class, null),new DeepLinkEntry("symelor://santa/account/chat-support", Type.CLASS, ChatSupportActivity.class, null),new DeepLinkEntry("http://shopfront.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("http://shopfront.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("http://retailer.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("http://retailer.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("http://www.shopfront.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("https://shopfront.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("https://shopfront.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("https://retailer.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("https://retailer.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("https://www.shopfront.example/favourites", Type.CLASS, FavouriteHomeActivity.class, null),new DeepLinkEntry("symelor://santa/account", Type.CLASS, AccountHomeActivity.class, null),new DeepLinkEntry("symelor://santa/favourites", Type.CLASS, FavouriteHomeActivity.class, null)));

  // Returns the first route matching the given URI, or null if none does.
  @Override
  public DeepLinkEntry parseUri(String s) {
    for (DeepLinkEntry route : routes) {
      // In the worst case every entry is checked: a URI that no entry accepts costs 57 calls
      // before the null below.
      if (route.matches(s)) return route;
      }
    // Every list element is a constructed entry and the list cannot change, so this line is the
    // only way parseUri yields null: it means each of the 57 entries declined s.
    return null;
  }
}
