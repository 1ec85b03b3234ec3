/**
 * Stand-in for the host program's plug-in interface: the host hands the real one in. It holds
 * only the member that PlugInRrate implements.
 */
public interface PlugInI {

    void execute();
}
