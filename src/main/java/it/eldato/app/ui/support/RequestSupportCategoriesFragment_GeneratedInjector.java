/*
 * Hilt entry point in FragmentComponent; its one method performs member injection on a
 * RequestSupportCategoriesFragment, and @OriginatingElement names that fragment as this
 * interface's class.
 */
package it.eldato.app.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestSupportCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestSupportCategoriesFragment_GeneratedInjector {
  void injectRequestSupportCategoriesFragment(
      RequestSupportCategoriesFragment requestSupportCategoriesFragment);
}
