/**
 * Stand-in for the host program that loads plug-ins: it loads each class named on the command
 * line as a PlugInI and calls execute() on it, and does nothing more.
 */
public class PlugInHost {

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            PlugInI plugIn = (PlugInI) Class.forName(args[i]).getDeclaredConstructor().newInstance();
            plugIn.execute();
        }
    }
}
