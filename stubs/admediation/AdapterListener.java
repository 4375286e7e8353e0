/* Stand-in for the Google Mobile Ads mediation listener an adapter reports to (renamed). */
package admediation;

public interface AdapterListener {
}
