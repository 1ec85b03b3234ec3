/**
 * Plug-in entry that opens the reaction rate calculator in a standalone window.
 */
public class PlugInRrate implements PlugInI {

    public void execute() {
        
        Rrate rrate=Rrate.getRrate();
        rrate.main(new String[]{"Rrate"});
    }
}
