package app.account.deeplink;

import com.symelor.account.editprofile.view.EditProfileActivity;
import com.symelor.account.faqCategory.view.FaqCategoryActivity;
import com.symelor.account.faqQuestions.view.FaqQuestionActivity;
import com.symelor.account.favourites.view.FavouriteHomeActivity;
import com.symelor.account.home.view.AccountHomeActivity;
import com.symelor.account.languagepreference.view.ChangeLanguageActivity;
import com.symelor.account.referAndEarn.view.ReferAndEarnHomeActivity;
import com.symelor.account.support.view.SupportActivity;

import e.a.a.b;
import e.a.a.b.a;
import e.a.a.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkRegistry implements e_2 {

  // Deep-link URI templates and the activities they open.
  public static final List<b> routes =
      Collections.unmodifiableList(Arrays.asList(new b("http://shopfront.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("http://shopfront.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("http://shopfront.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("http://shopfront.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("http://shopfront.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("http://shopfront.example/account/support", a.CLASS, SupportActivity.class, null),new b("http://retailer.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("http://retailer.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("http://retailer.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("http://retailer.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("http://retailer.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("http://retailer.example/account/support", a.CLASS, SupportActivity.class, null),new b("http://www.shopfront.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("http://www.shopfront.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("http://www.shopfront.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("http://www.shopfront.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("http://www.shopfront.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("http://www.shopfront.example/account/support", a.CLASS, SupportActivity.class, null),new b("https://shopfront.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("https://shopfront.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("https://shopfront.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("https://shopfront.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("https://shopfront.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("https://shopfront.example/account/support", a.CLASS, SupportActivity.class, null),new b("https://retailer.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("https://retailer.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("https://retailer.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("https://retailer.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("https://retailer.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("https://retailer.example/account/support", a.CLASS, SupportActivity.class, null),new b("https://www.shopfront.example/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("https://www.shopfront.example/account/edit", a.CLASS, EditProfileActivity.class, null),new b("https://www.shopfront.example/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("https://www.shopfront.example/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("https://www.shopfront.example/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("https://www.shopfront.example/account/support", a.CLASS, SupportActivity.class, null),new b("storeapp://santa/account/change-lang", a.CLASS, ChangeLanguageActivity.class, null),new b("storeapp://santa/account/edit", a.CLASS, EditProfileActivity.class, null),new b("storeapp://santa/account/faqs-category", a.CLASS, FaqCategoryActivity.class, null),new b("storeapp://santa/account/faqs-questions", a.CLASS, FaqQuestionActivity.class, null),new b("storeapp://santa/account/refer-earn", a.CLASS, ReferAndEarnHomeActivity.class, null),new b("storeapp://santa/account/support", a.CLASS, SupportActivity.class, null),new b("http://shopfront.example/account", a.CLASS, AccountHomeActivity.class, null),new b("http://shopfront.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("http://retailer.example/account", a.CLASS, AccountHomeActivity.class, null),new b("http://retailer.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("http://www.shopfront.example/account", a.CLASS, AccountHomeActivity.class, null),new b("http://www.shopfront.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("https://shopfront.example/account", a.CLASS, AccountHomeActivity.class, null),new b("https://shopfront.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("https://retailer.example/account", a.CLASS, AccountHomeActivity.class, null),new b("https://retailer.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("https://www.shopfront.example/account", a.CLASS, AccountHomeActivity.class, null),new b("https://www.shopfront.example/favourites", a.CLASS, FavouriteHomeActivity.class, null),new b("storeapp://santa/account", a.CLASS, AccountHomeActivity.class, null),new b("storeapp://santa/favourites", a.CLASS, FavouriteHomeActivity.class, null)));

  // Returns the first route matching the given URI, or null if none does.
  @Override
  public b a(String s) {
    // Entries are tried in list order and the scan stops at the first one whose f accepts s, so
    // when several entries accept a URI, the earlier one wins. The sub-path entries all come
    // before the bare /account and /favourites entries; keep that order when inserting.
    for (b route : routes) {
      // In the worst case every entry is checked: a URI that no entry accepts costs 56 calls
      // before the null below.
      if (route.f(s)) return route;
      }
    // There is no fallback route, so callers must handle null.
    return null;
  }
}
