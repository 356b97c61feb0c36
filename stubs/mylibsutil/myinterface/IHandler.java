package mylibsutil.myinterface;

/** Replaces the maker's utility library. */
public interface IHandler {
	void doWork();
}
