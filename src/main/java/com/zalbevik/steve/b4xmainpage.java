/*
 * Main page of a song-lyrics list. When the page appears, it sets up a banner ad and three
 * interstitial ads once. If the list is still empty, it posts an SQL query over HTTP. The reply
 * comes back through _jobdone, which parses a JSON array and adds one numbered item per song.
 * Tapping an item stores the song title in main._tit, starts the refre activity and shows the
 * first interstitial. Each interstitial reloads itself after it is dismissed. _initialize must run
 * first, because _class_globals creates the wrapper objects that every other method uses.
 */
package com.zalbevik.steve;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; it is filled by reflection the
     * first time any instance initializes and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so a repeated initialize keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zalbevik.steve.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end up running _class_globals: by reflection in shell mode, otherwise as a
        // raised event. It runs on every call, so calling initialize again replaces all the
        // wrapper fields with fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example3.customlistview _lyrics = null;
/**
 * Set to "serms" in _class_globals. It serves both as the HTTP job name and as the case key in
 * _jobdone, so the two must stay equal or the reply is ignored.
 */
public String _serms = "";
public anywheresoftware.b4a.objects.LabelWrapper _roun = null;
public anywheresoftware.b4a.objects.LabelWrapper _named = null;
public com.quadania.wrapper.FacebookAudienceNetworkWrap _adbanner = null;
public com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _adinterstitial = null;
public com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _adinterstitial1 = null;
public com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _adinterstitial2 = null;
public com.zalbevik.steve.main _main = null;
public com.zalbevik.steve.fina _fina = null;
public com.zalbevik.steve.refre _refre = null;
public com.zalbevik.steve.scale _scale = null;
public com.zalbevik.steve.starter _starter = null;
public com.zalbevik.steve.b4xpages _b4xpages = null;
public com.zalbevik.steve.b4xcollections _b4xcollections = null;
public com.zalbevik.steve.httputils2service _httputils2service = null;
/**
 * The ad handlers are found by combining the event prefix passed at initialization (AdBanner,
 * AdInterstitial, AdInterstitial1, AdInterstitial2) with the event name; most of them only log.
 */
public String  _adbanner_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01048577","Ad Clicked fired",0);
return "";
}
public String  _adbanner_aderror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0983041",_error,0);
return "";
}
public String  _adbanner_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0917505","Ad Loaded fired",0);
return "";
}
public String  _adbanner_adloggingimpression() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01114113","Ad Logging Impression fired",0);
return "";
}
public String  _adinterstitial2_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01966081","Ad Clicked",0);
return "";
}
/**
 * Loading again after dismissal keeps a loaded ad ready for the next ShowAd call.
 */
public String  _adinterstitial2_addismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02031617","Ad Dismissed",0);
_adinterstitial2.LoadAd();
return "";
}
public String  _adinterstitial2_addisplayed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02097153","Ad Displayed",0);
return "";
}
public String  _adinterstitial2_aderror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01900546",_error,0);
return "";
}
public String  _adinterstitial_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01310721","Ad Clicked",0);
return "";
}
/**
 * Reloaded here because _lyrics_itemclick shows this interstitial on every tap.
 */
public String  _adinterstitial_addismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01376257","Ad Dismissed",0);
_adinterstitial.LoadAd();
return "";
}
public String  _adinterstitial_addisplayed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01441793","Ad Displayed",0);
return "";
}
public String  _adinterstitial_aderror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01245186",_error,0);
return "";
}
public String  _adinterstitial_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01179649","Ad Loaded",0);
return "";
}
public String  _adinterstitial_adloggingimpression() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01507329","Ad Logging Impression",0);
return "";
}
public String  _adinterstitial1_adclicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01638401","Ad Clicked",0);
return "";
}
public String  _adinterstitial1_addismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01703937","Ad Dismissed",0);
_adinterstitial1.LoadAd();
return "";
}
public String  _adinterstitial1_addisplayed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01769473","Ad Displayed",0);
return "";
}
public String  _adinterstitial1_aderror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01572866",_error,0);
return "";
}
public String  _adinterstitial1_adloggingimpression() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("01835009","Ad Logging Impression",0);
return "";
}
public String  _adinterstitial2_adloggingimpression() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("02162689","Ad Logging Impression",0);
return "";
}
public String  _b4xpage_appear() throws Exception{
// set up once: the page appears again on the way back from a song
if (_adbanner.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_adbanner.InitializeBanner(ba,"AdBanner","YOUR_BANNER_PLACEMENT_ID",0,0,(com.facebook.ads.AdSize)(_adbanner.AD_BANNER_HEIGHT_50));
_adinterstitial.InitializeInterstitialAd(ba,"AdInterstitial","YOUR_INTERSTITIAL_PLACEMENT_ID",0,0);
_adinterstitial1.InitializeInterstitialAd(ba,"AdInterstitial1","YOUR_INTERSTITIAL1_PLACEMENT_ID",0,0);
_adinterstitial2.InitializeInterstitialAd(ba,"AdInterstitial2","YOUR_INTERSTITIAL2_PLACEMENT_ID",0,0);
// interstitials must be loaded before they can be shown
_adinterstitial.LoadAd();
_adinterstitial1.LoadAd();
_adinterstitial2.LoadAd();
// banner goes directly below the song list
_root.AddView((android.view.View)(_adbanner.getObject()),(int) (0),_scale._bottom(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lyrics._asview().getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_adbanner.LoadAd();
}
// Querying only while the list is empty keeps a returning visit from adding the same songs a
// second time.
if (_lyrics._getsize()==0) {
// Passing _serms as the job name is what lets _jobdone send this reply to case 0.
_executeremotequery("SELECT id,artist,title,lyrics FROM song WHERE artist = 'STEVE CROWN' ORDER BY id DESC",_serms);
}
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// Stored because b4xpage_appear later adds the banner to this root view.
_root = _root1;
_root.LoadLayout("MainPage",ba);
return "";
}
public String  _button1_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Hello world!"),BA.ObjectToCharSequence("B4X"));
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lyrics = new b4a.example3.customlistview();
_serms = "serms";
_roun = new anywheresoftware.b4a.objects.LabelWrapper();
_named = new anywheresoftware.b4a.objects.LabelWrapper();
_adbanner = new com.quadania.wrapper.FacebookAudienceNetworkWrap();
_adinterstitial = new com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
_adinterstitial1 = new com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
_adinterstitial2 = new com.quadania.wrapper.FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
return "";
}
/**
 * Builds one list row at the given size from the "cell" layout. It writes the number and title
 * into the _roun and _named labels only after that layout has loaded, then returns the panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _title,String _number,int _mywidth,int _myheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _rndcolor = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),_mywidth,_myheight);
_p.LoadLayout("cell",ba);
_roun.setText(BA.ObjectToCharSequence(_number));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_rndcolor = 0;
// random colour faded to white in the middle for the round number badge
_rndcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (196)),anywheresoftware.b4a.keywords.Common.Rnd((int) (50),(int) (150)),anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (100)));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_rndcolor,anywheresoftware.b4a.keywords.Common.Colors.White,_rndcolor});
// A radius this large rounds the small badge into a circle or pill shape.
_gd.setCornerRadius((float) (100));
_roun.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_named.setText(BA.ObjectToCharSequence(_title));
return _p;
}
/**
 * Sends the query text as the POST body; httpjob later calls _jobdone on this page, carrying
 * _jobname.
 */
public String  _executeremotequery(String _query,String _jobname) throws Exception{
com.zalbevik.steve.httpjob _j = null;
_j = new com.zalbevik.steve.httpjob();
_j._initialize(ba,_jobname,b4xmainpage.this);
_j._poststring("http://songs.example/dbb.php",_query);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _jobdone(com.zalbevik.steve.httpjob _job) throws Exception{
String _response = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _data = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _song = null;
// On failure only the error message is logged and the list stays unchanged, so the next appear
// sends the query again.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_response = _job._getstring();
_parser.Initialize(_response);
// switchObjectToInt returns the position of the matching value, so only a job named "serms"
// reaches case 0; any other job name falls through to default and is ignored.
switch (BA.switchObjectToInt(_job._jobname,_serms)) {
case 0: {
// the response is a JSON array of song rows; one list item per song
_data = new anywheresoftware.b4a.objects.collections.List();
_data = _parser.NextArray();
{
final int step6 = 1;
// For an empty array the limit is -1, so the loop body never runs and no items are added.
final int limit6 = (int) (_data.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_song = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is wrapped as a Map; of the row's columns, only "title" is read.
_song = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
// Row i is numbered i+1, so the first song gets "1". It is as wide as the list and 50 dip tall,
// and its stored value is the title, which comes back as _value in _lyrics_itemclick.
_lyrics._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_createlistitem(BA.ObjectToString(_song.Get((Object)("title"))),BA.NumberToString(_i+1),_lyrics._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))).getObject())),_song.Get((Object)("title")));
 }
};
 break; }
default: {
 break; }
}
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("0851981",_job._errormessage,0);
}
;
return "";
}
public String  _lyrics_itemclick(int _index,Object _value) throws Exception{
// The title is left in the main module's _tit before the activity starts.
_main._tit = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_refre.getObject()));
// Shown after the activity starts; once it is dismissed, _adinterstitial_addismissed loads the
// next one.
_adinterstitial.ShowAd();
return "";
}

/**
 * Handles only the two subs that the page framework and httpjob call by name; every other name
 * returns SubNotFound, which leaves the lookup to the caller.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it as its event sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.zalbevik.steve.httpjob) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
