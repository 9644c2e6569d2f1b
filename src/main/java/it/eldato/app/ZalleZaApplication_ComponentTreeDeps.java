/*
 * Holds no fields, methods or state; it is used only as a type.
 */
package it.eldato.app;

public final class ZalleZaApplication_ComponentTreeDeps {
}
