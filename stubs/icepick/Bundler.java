// Stands in for Icepick's Bundler: the type of the custom bundlers a generated $$Icepick class lists (none of the app's fields needs one).
package icepick;

public interface Bundler<T> {
}
