/*
 * Empty class with no members; it declares nothing to use.
 */
package veldaria.readcard.professional07;

public class LoadObject {
}
