package top.torrovio.videomonitor.entity;

/**
 * One camera of the community (VideoMonitorApi.getList). code picks how it is played ("hkic":
 * Hikvision RTSP by serialNo; anything else: ip opened as a web page).
 */
public class MonitorEntity
{
	private String name;
	private String code;
	private String ip;
	private String serialNo;

	public String getName()
	{
		return name;
	}

	public String getCode()
	{
		return code;
	}

	public String getIp()
	{
		return ip;
	}

	public String getSerialNo()
	{
		return serialNo;
	}
}
