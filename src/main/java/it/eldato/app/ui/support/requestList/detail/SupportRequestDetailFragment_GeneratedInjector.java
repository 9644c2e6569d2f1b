/*
 * Hilt entry point in FragmentComponent; its one method injects the dependencies of a
 * SupportRequestDetailFragment, and @OriginatingElement records that fragment as the class this
 * interface belongs to.
 */
package it.eldato.app.ui.support.requestList.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportRequestDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportRequestDetailFragment_GeneratedInjector {
  void injectSupportRequestDetailFragment(
      SupportRequestDetailFragment supportRequestDetailFragment);
}
