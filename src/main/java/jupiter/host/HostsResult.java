/*
 * Holds the ordered addresses for one host type, a cursor into them, and a map of addresses marked
 * failed. markCurrentFailed marks the address at the cursor. getAvailableHost then moves the
 * cursor one step past a failed address, and past the last address it clears all marks and wraps
 * to 0.
 */
package jupiter.host;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostsResult {
    public final String name = "HostItem";
    public List<String> hosts = new ArrayList<>();
    public HashMap<String, Boolean> failedHosts = new HashMap<>();
    /**
     * Cursor shared by getAvailableHost and markCurrentFailed; it can point past the end if a
     * shorter list is set.
     */
    public int index = 0;

    public HostsResult(List<String> hosts){
        if(hosts != null){
            this.hosts.clear();
            this.hosts.addAll(hosts);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 重置数据
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置 hosts 数据
     */
    public void setHosts(List<String> hosts){
        // Stores the caller's list itself, while the constructor and replaceHosts copy entries
        // into the existing list.
        this.hosts = hosts;
    }
    public void replaceHosts(List<String> hosts){

        if(hosts != null) {
            this.hosts.clear();
            this.hosts.addAll(hosts);
        }
    }

    /**
     * 列表中最后一个 Host 是否已经被标记失败
     */
    public boolean isCurrentFailed(){
        if(hosts == null || hosts.size() == 0){
            return false;
        }
        // Checks the last element of the list, not the entry at the cursor.
        String currentHost = hosts.get(hosts.size() - 1);
        Boolean isFailed = failedHosts.get(currentHost);

        return isFailed == null ? false : isFailed;
    }

    /**
     * 标记当前节点错误
     * @return 如果为 true，代表当前节点是列表中最后一个或下标已越界
     */
    public boolean markCurrentFailed(){
        // A cursor out of range counts as exhausted: it returns true without marking anything.
        if(index >= hosts.size()){
            Log.e(name, " !!! " + name + " markCurrentHostFailed error " + index + " " + hosts);
            return true;
        }

        String failedHost = hosts.get(index);
        failedHosts.put(failedHost, true);

        if(index == hosts.size() - 1){
            return true;
        }

        return false;
    }

    public void resetFailures(){
        failedHosts.clear();
    }

    public String getAvailableHost(){
        if(hosts == null || hosts.size() == 0) {
            Log.e(name, " !!! " + name + " getAvailableHost error " + hosts);

            // Callers get an empty string, not null, when the list is null or empty.
            return "";
        }

        int length = hosts.size();
        // Example with three hosts: if host 0 is failed, the cursor moves to 1 and host 1 is
        // returned even if it is also failed, because only one step is taken per call; if host 2
        // is failed, all marks are cleared and host 0 is returned.
        if(index >= length || isIndexFailed(index)){  // 转向获取下一个地址
            if(index + 1 < length){                   // 当前地址不在列表最后一个，下标后移
                index++;
            }else{                                    // 当前地址在列表最后尝试重置错误信息
                resetFailures();
                index = 0;
            }
        }
        return hosts.get(index);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 获取信息
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public List<String> getHosts(){
        return this.hosts;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // private function
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private boolean isHostFailed(String host){
        Boolean isFailed = failedHosts.get(host);
        return isFailed == null ? false : isFailed;
    }
    private boolean isIndexFailed(int index){
        String host = hosts.get(index);
        Boolean isFailed = failedHosts.get(host);
        return isFailed == null ? false : isFailed;
    }
}
