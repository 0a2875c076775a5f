// Backend stand-in: an error reply {"return_code":code,"return_info":msg}
// (999 signs the user out, 992 third-party account not bound).
package backend;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
