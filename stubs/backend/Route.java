// Backend stand-in: one action of the app's backend, registered under its `r=` value
// (or the script path for the .php token scripts). The returned object becomes `data`.
package backend;

public interface Route {
    Object handle(Call call) throws Exception;
}
