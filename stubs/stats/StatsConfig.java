package stats;

// Stand-in for Huawei HMS ML kit's HiAnalytics event record (not served): the module, service and version a
// delegate names in its statistics.
public class StatsConfig {
    public String moduleName;
    public String serviceName;
    public String version;
}
