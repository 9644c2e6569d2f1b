/*
 * Declares one method that accepts a Chart2GFragment so that a component can inject its members.
 */
package it.eldato.app.ui.supplies.detail.h2g;

public interface Chart2GFragment_GeneratedInjector {
  void injectChart2GFragment(Chart2GFragment chart2GFragment);
}
